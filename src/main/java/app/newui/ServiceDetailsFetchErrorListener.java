/*
 * Volley error handler for a service details request. It shows an error toast with the activity as
 * context and prints the stack trace, changing no activity state.
 */
package app.newui;

import app.util.DialogHelper;

class ServiceDetailsFetchErrorListener implements com.android.volley.Response.ErrorListener {

    final ServiceDetailsActivity activity;

    ServiceDetailsFetchErrorListener(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
        error.printStackTrace();
    }
}
