/*
 * Volley error callback for NewStaffManageActivity. It closes the loading dialog if present, ends
 * the list's pull-to-refresh and calls pullHelper.v(), then logs the error and shows a
 * network-failure toast. pageNo is left unchanged, so a retry uses the same page.
 */
package app.ui.subpage.staff;

import app.util.DialogHelper;

class NewStaffErrorListener implements com.android.volley.Response.ErrorListener {
    final NewStaffManageActivity activity;

    NewStaffErrorListener(NewStaffManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        activity.staffListView.onRefreshComplete();
        activity.pullHelper.v();
        error.printStackTrace();
        DialogHelper.showToast(activity,"网络连接失败,请检查网络后重试");
    }
}
