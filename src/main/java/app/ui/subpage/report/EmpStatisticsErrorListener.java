package app.ui.subpage.report;

import com.a.a.t.a_2;
import com.a.a.y;

/**
 * Dismisses loading if present and ends the refresh state, then shows the network-failure toast.
 */
class EmpStatisticsErrorListener implements a_2 {
    final EmpStatisticsActivity activity;

    EmpStatisticsErrorListener(EmpStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(y error) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        activity.onRefreshDone();
        activity.showToast("网络连接失败,请检查网络后重试");
    }
}
