/*
 * Volley error handler for the card choice screen. It closes the loading dialog if one exists and
 * is showing, then toasts a network failure message asking the user to retry.
 */
package app.ui.subpage.order;

import app.util.DialogHelper;

class NetworkFailureCallback implements com.android.volley.Response.ErrorListener {
    final ChoiceCardActivity activity;

    NetworkFailureCallback(ChoiceCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        DialogHelper.showToast(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
    }
}
