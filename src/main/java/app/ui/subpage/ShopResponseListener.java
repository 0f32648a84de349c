/*
 * Loads the shop's settings into the account screen. The parsed reply goes to checkAutoLogout
 * first. When success reads true, its result field is parsed into a Shop and passed to
 * updateAccountView; a false reply shows nothing. The progress indicator is hidden in every
 * outcome.
 */
package app.ui.subpage;

import android.util.Log;

import app.bean.Shop;
import app.util.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ShopResponseListener implements com.android.volley.Response.Listener<String> {

    final AccountSettingActivity settingActivity;

    ShopResponseListener(AccountSettingActivity accountSettingActivity) {
        settingActivity = accountSettingActivity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        try {
            if (!DataUtils.isEmpty(response)) {
                // 判断返回值是否正确
                JSONObject data = new JSONObject(response);
                settingActivity.checkAutoLogout(data);

                String success = data.getString("success");
                if (success.equals("true")) {
                    String result = data.getString("result");
                    // A new Gson with default settings is built here instead of using the
                    // activity's instance.
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    Shop shop = gson.fromJson(result, new ShopTypeToken(this).getType());
                    Log.d("aa", gson.toJson(shop));

                    // 数据赋值
                    settingActivity.updateAccountView(shop);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            settingActivity.dismissProgress();
        }
    }
}
