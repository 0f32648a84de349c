/*
 * Handles the server's reply to an account update from the settings screen. A reply whose success
 * field reads true shows a success toast and reloads the shop settings. Any other value shows the
 * server's msg.
 */
package app.ui.subpage;

import android.util.Log;

import app.util.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AccountUpdateResponseListener implements com.android.volley.Response.Listener<String> {

    final AccountSettingActivity settingActivity;

    AccountUpdateResponseListener(AccountSettingActivity accountSettingActivity) {
        settingActivity = accountSettingActivity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        try {
            if (!DataUtils.isEmpty(response)) {
                // 判断返回值是否正确
                JSONObject data = new JSONObject(response);
                String success = data.getString("success");
                // getString turns a JSON boolean true into the text true, so both true and "true"
                // pass this test.
                if (success.equals("true")) {
                    settingActivity.showToast("更新成功");
                    settingActivity.loadShopSetInfo();
                } else {
                    settingActivity.showToast(data.getString("msg"));
                }
            }
        } catch (JSONException e) {
            // 解析出错
            e.printStackTrace();
            // Invalid JSON, or a reply without success or msg, ends up here, and the raw reply is
            // echoed in the toast.
            settingActivity.showToast("更新失败: " + response);
        } finally {
            // Also runs when the body is empty and parsing is skipped, so the progress indicator
            // is hidden then too.
            settingActivity.dismissProgress();
        }
    }
}
