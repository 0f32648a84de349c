package app.ui.subpage;

import android.util.Log;

class AccountSettingErrorListener implements com.a.a.t.a_2 {

    final AccountSettingActivity settingActivity;

    AccountSettingErrorListener(AccountSettingActivity accountSettingActivity) {
        settingActivity = accountSettingActivity;
    }

    @Override
    public void a(com.a.a.y error) {
        // The progress dialog is closed before the toast is shown.
        Log.d("TAG", error.toString());
        settingActivity.dismissProgress();
        settingActivity.showToast("网络连接失败,请检查网络后重试");
    }
}
