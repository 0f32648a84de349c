package app.ui.subpage.staff;

import app.util.DialogHelper;

import com.a.a.t.a_2;
import com.a.a.y;

/**
 * Dismisses the loading dialog of StaffAddActivity and shows a network error toast.
 */
class StaffAddNetErrorListener implements a_2 {

    final StaffAddActivity activity;

    StaffAddNetErrorListener(StaffAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(y error) {
        // The dialog may be null; the toast is shown whether or not it existed.
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
        DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
    }
}
