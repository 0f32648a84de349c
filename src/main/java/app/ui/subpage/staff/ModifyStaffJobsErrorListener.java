package app.ui.subpage.staff;

import app.util.DialogHelper;

class ModifyStaffJobsErrorListener implements com.a.a.t.a_2 {

    final ModifyTheStaffInfoActivity activity;

    ModifyStaffJobsErrorListener(ModifyTheStaffInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the dialog if present and shows a network-failure toast. The job popup is not opened.
     */
    @Override
    public void a(com.a.a.y error) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        DialogHelper.showToast(activity,"网络连接失败,请检查网络后重试");
    }
}
