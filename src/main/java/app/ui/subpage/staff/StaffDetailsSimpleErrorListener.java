package app.ui.subpage.staff;

import app.util.DialogHelper;

import com.a.a.t.a_2;
import com.a.a.y;

/**
 * Shows network error toast (no loadingDialog dismiss).
 */
class StaffDetailsSimpleErrorListener implements a_2 {

    final StaffDetailsActivity activity;

    StaffDetailsSimpleErrorListener(StaffDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(y error) {
        // Toast only: any loading dialog stays open and the error is not logged.
        DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
    }
}
