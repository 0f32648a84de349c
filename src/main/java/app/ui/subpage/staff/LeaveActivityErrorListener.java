package app.ui.subpage.staff;

import app.util.DialogHelper;

class LeaveActivityErrorListener implements com.a.a.t.a_2 {

    final LeaveActivity activity;

    LeaveActivityErrorListener(LeaveActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears the loading flag, closes the dialog, stops refreshing and marks the list load as
     * failed, then shows a network-failure toast.
     */
    @Override
    public void a(com.a.a.y error) {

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
