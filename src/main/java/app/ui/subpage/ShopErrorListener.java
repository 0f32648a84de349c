/*
 * Handles a failed shop-info request on the account settings screen: hides the progress indicator
 * and shows a network-failure toast, without logging the error.
 */
package app.ui.subpage;

class ShopErrorListener implements com.android.volley.Response.ErrorListener {

    final AccountSettingActivity settingActivity;

    ShopErrorListener(AccountSettingActivity accountSettingActivity) {
        settingActivity = accountSettingActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        settingActivity.dismissProgress();
        settingActivity.showToast("网络连接失败,请检查网络后重试");
    }
}
