/*
 * Volley error callback for LeaveActivity that resets the loading state the request set up: the
 * loading flag, the dialog if present, the refresh indicator and listHelper.v(). It then logs the
 * error and shows a network-failure toast.
 */
package app.ui.subpage.staff;

import app.util.DialogHelper;

class LeaveActivityErrorListener implements com.android.volley.Response.ErrorListener {

    final LeaveActivity activity;

    LeaveActivityErrorListener(LeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

        activity.loading = false;
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        activity.stopRefreshing();
        activity.listHelper.v();
        error.printStackTrace();
        DialogHelper.showToast(activity,"网络连接失败,请检查网络后重试");
    }
}
