package app.ui.subpage.staff;

import android.util.Log;

import app.util.DialogHelper;

import com.a.a.t.a_2;
import com.a.a.y;

/**
 * Logs the error, dismisses the loading dialog and shows a network error toast.
 */
class StaffAddErrorListener implements a_2 {

    final StaffAddActivity activity;

    StaffAddErrorListener(StaffAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(y error) {

        Log.d("TAG", error.toString());

        // Unlike StaffAddNetErrorListener, there is no null check, so loadingDialog must exist for
        // any request that uses this listener.
        activity.loadingDialog.dismiss();
        DialogHelper.showToast(
                activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
    }
}
