/*
 * Handles the recharge-detail reply on the top-up success screen. A successful reply is decoded
 * into rechargeRecord and displayed; a failed one shows the server's message as a toast.
 */
package app.ui.work;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class TopUpSuccessResponseListener implements com.android.volley.Response.Listener<String> {
    final TopUpSuccessfulActivity activity;

    TopUpSuccessResponseListener(TopUpSuccessfulActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String response) {
        Log.v("充值信息详情:", response);
        // An empty reply, bad JSON or a missing key all end without feedback; JSONException is
        // only printed.
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                this.activity.checkAutoLogout(json);
                if (json.getString("success").equals("true")) {
                    String obj = json.getString("obj");
                    // An obj of exactly "[]" means there is nothing to show, so the method returns
                    // and leaves any earlier record in place.
                    if (obj.equals("[]")) {
                        return;
                    }
                    this.activity.rechargeRecord = this.activity.gson.fromJson(obj, new RechargeRecordTypeToken(this).getType());
                    this.activity.showRechargeRecord(this.activity.rechargeRecord);
                } else {
                    DialogHelper.showToast(this.activity.getApplicationContext(), json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
