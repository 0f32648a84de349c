/*
 * Volley error callback for ModifyTheStaffInfoActivity that closes its loading dialog and shows a
 * network-failure toast.
 */
package app.ui.subpage.staff;

import app.util.DialogHelper;

class ModifyStaffDetailErrorListener implements com.android.volley.Response.ErrorListener {

    final ModifyTheStaffInfoActivity activity;

    ModifyStaffDetailErrorListener(ModifyTheStaffInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.loadingDialog.dismiss();
        DialogHelper.showToast(activity,"网络连接失败,请检查网络后重试");
    }
}
