/*
 * Handles the reply to a cashier-state change. It hides the progress indicator first, then parses
 * the JSON, lets the activity check for a forced logout, and toasts success or failure.
 */
package app.newui;

import android.util.Log;

import app.util.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CashierStatusResponseListener implements com.android.volley.Response.Listener<String> {
    final SystemActivity activity;

    CashierStatusResponseListener(SystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("aa", "修改门店收银台状态" + response);
        activity.dismissProgress();
        // An empty reply shows no toast at all; the progress indicator was already hidden above.
        if (!DataUtils.isEmpty(response)) {
            // 解析请求结果
            try {
                JSONObject obj = new JSONObject(response);
                activity.checkAutoLogout(obj);
                if (obj.getString("success").equals("true")) {
                    activity.showToast("修改成功");
                } else {
                    activity.showToast("修改失败");
                }
            } catch (JSONException e) {
                // A malformed reply, or one missing the success key, is reported as a failed
                // change.
                activity.showToast("修改失败");
                e.printStackTrace();
            }
        }
    }
}
