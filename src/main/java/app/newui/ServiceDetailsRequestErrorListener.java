/*
 * Volley error handler that shows an error toast with the activity as context and prints the stack
 * trace. It leaves dialogs and lists untouched.
 */
package app.newui;

import app.util.DialogHelper;

class ServiceDetailsRequestErrorListener implements com.android.volley.Response.ErrorListener {

    final ServiceDetailsActivity activity;

    ServiceDetailsRequestErrorListener(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
        error.printStackTrace();
    }
}
