/*
 * Loads shop info for ShowActivity. After the auto-logout check, a "true" success deserializes the
 * result into activity.shop, stores whether isCashier equals 1 as the "collect" preference, and
 * refreshes the collect hint. Progress is dismissed in finally for any non-empty body.
 */
package app.newui;

import android.util.Log;

import app.util.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ShowShopInfoListener implements com.android.volley.Response.Listener<String> {

    final ShowActivity activity;

    ShowShopInfoListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("aa", response);
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject object = new JSONObject(response);
                activity.checkAutoLogout(object);
                if (object.getString("success").equals("true")) {
                    String shopString = object.getString("result");
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    activity.shop = gson.fromJson(shopString, new ShowShopInfoType(this).getType());
                    Log.d("aa", gson.toJson(activity.shop));
                    if (activity.shop.getIsCashier() == 1) {
                        // commit writes the preference synchronously before updateCollectHint
                        // runs. isCashier 1 stores true, and any other value, such as 0, stores
                        // false.
                        activity.prefs.edit().putBoolean("collect", true).commit();
                    } else {
                        activity.prefs.edit().putBoolean("collect", false).commit();
                    }
                    activity.updateCollectHint();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                activity.dismissProgress();
            }
        }
    }
}
