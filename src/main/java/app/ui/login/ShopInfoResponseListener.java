/*
 * Fetches shop details for AuditActivity. On success, Gson parses the obj string into a ShopInfo,
 * which is stored in the activity's shopInfo and passed to showShopInfo.
 */
package app.ui.login;

import android.util.Log;

import app.util.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ShopInfoResponseListener implements com.android.volley.Response.Listener<String> {
    private final AuditActivity activity;

    ShopInfoResponseListener(AuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        Log.d("TAG", result);
        // An empty reply, a flag other than "true", or bad JSON all leave the screen unchanged and
        // show no message.
        if (!DataUtils.isEmpty(result)) {
            try {
                JSONObject dbMap = new JSONObject(result);
                if (dbMap.getString("success").equals("true")) {
                    String obj = dbMap.getString("obj");

                    com.google.gson.Gson jsonHelper = new com.google.gson.Gson();
                    // ShopInfoTypeToken supplies the generic type that Gson needs.
                    activity.shopInfo = jsonHelper.fromJson(obj,
                            new ShopInfoTypeToken(this).getType());
                    activity.showShopInfo(activity.shopInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
