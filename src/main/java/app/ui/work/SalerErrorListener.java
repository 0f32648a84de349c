/*
 * Volley error callback for SelectSalerActivity's staff-list request. It closes any open loading
 * dialog, resets loadingPage to 0, prints the error and shows a network-failure toast.
 */
package app.ui.work;

import app.util.DialogHelper;

class SalerErrorListener implements com.android.volley.Response.ErrorListener {

    final SelectSalerActivity activity;

    SalerErrorListener(SelectSalerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // loadingDialog may never have been created, hence the null check.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // The failed page may be asked for again.
        activity.loadingPage = 0;
        error.printStackTrace();
        DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
    }
}
