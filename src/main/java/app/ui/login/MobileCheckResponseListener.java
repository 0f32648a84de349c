/*
 * Handles the reply to a mobile-number check for StaffJoinActivity by branching on the reply's
 * status string.
 */
package app.ui.login;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class MobileCheckResponseListener implements com.android.volley.Response.Listener<String> {
    private final StaffJoinActivity activity;

    MobileCheckResponseListener(StaffJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        Log.d("TAG", result);
        if (!DataUtils.isEmpty(result)) {
            try {
                JSONObject dbMap = new JSONObject(result);

                // Status "00001" stores obj as userId in paramsMap and sets enabled. Statuses
                // "00002" and "00003" each show their own toast, and any other status changes
                // nothing and shows nothing. Each branch re-reads status, so a missing key throws
                // JSONException, which is only printed.
                if (dbMap.getString("status").equals("00001")) {
                    activity.paramsMap.put("userId",
                            dbMap.getString("obj"));
                    activity.enabled = true;
                } else if (dbMap.getString("status").equals("00002")) {
                    DialogHelper.showToast(activity.getApplicationContext(),
                            "该手机号已被注册，请返回选择门店");
                } else if (dbMap.getString("status").equals("00003")) {
                    DialogHelper.showToast(activity.getApplicationContext(),
                            "该手机号已绑定门店");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // An empty reply is reported as a network failure.
            DialogHelper.showToast(activity.getApplicationContext(),
                    "网络连接失败,请检查网络后重试");
        }
    }
}
