package app.ui.subpage.staff;

import app.util.DialogHelper;

import com.a.a.t.a_2;
import com.a.a.y;

/**
 * Prints the error and shows network error toast to activity.
 */
class StaffDetailsErrorListener implements a_2 {

    final StaffDetailsActivity activity;

    StaffDetailsErrorListener(StaffDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(y error) {
        // Prints the trace but leaves loadingDialog open, unlike StaffDetailsDialogErrorListener.
        error.printStackTrace();
        DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
    }
}
