package app.ui.subpage.staff;

import app.util.DialogHelper;

import com.a.a.t.a_2;
import com.a.a.y;

/**
 * Shows a network error toast in StaffCardActivity.
 */
class StaffCardErrorListener implements a_2 {

    final StaffCardActivity activity;

    StaffCardErrorListener(StaffCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(y error) {

        // Only a toast: no dialog is dismissed and the error itself is not logged.
        DialogHelper.showToast(
                activity, "网络连接失败,请检查网络后重试");
    }
}
