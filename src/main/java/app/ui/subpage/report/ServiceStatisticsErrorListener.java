package app.ui.subpage.report;

import app.util.DialogHelper;

import com.a.a.t.a_2;
import com.a.a.y;

/**
 * Dismisses loading if present, then shows the network-failure toast.
 */
class ServiceStatisticsErrorListener implements a_2 {
    final ServiceStatisticsActivity activity;

    ServiceStatisticsErrorListener(ServiceStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(y error) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        DialogHelper.showToast(activity,"网络连接失败,请检查网络后重试");
    }
}
