/*
 * Volley error callback for ModifyTheStaffInfoActivity that closes the loading dialog when one
 * exists and shows a network-failure toast.
 */
package app.ui.subpage.staff;

import app.util.DialogHelper;

class ModifyStaffJobsErrorListener implements com.android.volley.Response.ErrorListener {

    final ModifyTheStaffInfoActivity activity;

    ModifyStaffJobsErrorListener(ModifyTheStaffInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        DialogHelper.showToast(activity,"网络连接失败,请检查网络后重试");
    }
}
