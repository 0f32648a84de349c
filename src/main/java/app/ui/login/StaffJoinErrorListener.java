package app.ui.login;

import android.util.Log;

class StaffJoinErrorListener implements com.a.a.t.a_2 {
    private final StaffJoinActivity activity;

    StaffJoinErrorListener(StaffJoinActivity activity) {
        this.activity = activity;
    }

    /**
     * The request error closes the loading dialog and reports a network failure.
     */
    @Override
    public void a(com.a.a.y error) {
        Log.d("TAG", error.toString());
        activity.loadingDialog.dismiss();
        activity.showToast2("网络连接失败,请检查网络后重试");
    }
}
