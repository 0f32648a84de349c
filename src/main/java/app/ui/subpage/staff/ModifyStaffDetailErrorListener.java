package app.ui.subpage.staff;

import app.util.DialogHelper;

class ModifyStaffDetailErrorListener implements com.a.a.t.a_2 {

    final ModifyTheStaffInfoActivity activity;

    ModifyStaffDetailErrorListener(ModifyTheStaffInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the loading dialog and shows a network-failure toast. user is left unchanged.
     */
    @Override
    public void a(com.a.a.y error) {
        activity.loadingDialog.dismiss();
        DialogHelper.showToast(activity,"网络连接失败,请检查网络后重试");
    }
}
