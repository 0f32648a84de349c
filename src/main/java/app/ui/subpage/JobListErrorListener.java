/*
 * Handles a failed job-list request on the authority management screen. It hides the loading
 * dialog if present, calls listHelper.a with the failure text and then listHelper.v, calls
 * stopLoading, toasts the same text and prints the trace.
 */
package app.ui.subpage;

import app.util.DialogHelper;

class JobListErrorListener implements com.android.volley.Response.ErrorListener {
    final AuthorityManagementActivity authorityManagementActivity;

    JobListErrorListener(AuthorityManagementActivity authorityManagementActivity) {
        this.authorityManagementActivity = authorityManagementActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (authorityManagementActivity.loadingDialog != null) {
            authorityManagementActivity.loadingDialog.dismiss();
        }
        authorityManagementActivity.listHelper.a("网络连接失败,请检查网络后重试");
        authorityManagementActivity.listHelper.v();
        authorityManagementActivity.stopLoading();
        DialogHelper.showToast(authorityManagementActivity, "网络连接失败,请检查网络后重试");
        error.printStackTrace();
    }
}
