/*
 * Handles a failed Volley request from the account settings screen: logs the error, hides the
 * activity's progress indicator, then shows a generic network-failure toast.
 */
package app.ui.subpage;

import android.util.Log;

class AccountSettingErrorListener implements com.android.volley.Response.ErrorListener {

    final AccountSettingActivity settingActivity;

    AccountSettingErrorListener(AccountSettingActivity accountSettingActivity) {
        settingActivity = accountSettingActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d("TAG", error.toString());
        settingActivity.dismissProgress();
        settingActivity.showToast("网络连接失败,请检查网络后重试");
    }
}
