package app.newui;

import app.util.DialogHelper;

/**
 * Clears the loading dialog and the refresh state before the toast. Each is null-checked as on the
 * success path.
 */
class ServiceDetailsStaffErrorListener implements com.a.a.t.a_2 {

    final ServiceDetailsActivity activity;

    ServiceDetailsStaffErrorListener(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.y error) {
        if (null != activity.loadingDialog) {
            activity.loadingDialog.dismiss();
        }
        if (null != activity.listView) {
            activity.listView.onRefreshComplete();
        }
        error.printStackTrace();

        DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
    }
}
