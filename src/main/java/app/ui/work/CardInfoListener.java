/*
 * Volley success callback for the card-opening detail request in OpenTheCardSuccessfulActivity. It
 * runs the auto-logout check first. On a success flag it uses the activity's Gson to turn the obj
 * field into a RechargeCardConsumeRecordExxBean, stores it in consumeRecord and shows it. On a
 * failure flag it shows the server's msg as a toast.
 */
package app.ui.work;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class CardInfoListener implements com.android.volley.Response.Listener<String> {

    final OpenTheCardSuccessfulActivity activity;

    CardInfoListener(
            OpenTheCardSuccessfulActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        JSONObject json;
        Log.v("办卡信息详情:", response);
        // An empty response is ignored with no toast.
        if (!DataUtils.isEmpty(response)) {
            try {
                json = new JSONObject(response);
                activity.checkAutoLogout(json);
                if (json.getString("success").equals("true")) {
                    // An obj of "[]" means no record, so consumeRecord keeps its earlier value and
                    // nothing is redrawn.
                    if(!json.getString("obj").equals("[]")) {
                        String obj = json.getString("obj");
                        activity.consumeRecord = activity.gson.fromJson(obj, new CardInfoTypeToken(this).getType());
                        activity.showConsumeRecord(activity.consumeRecord);
                    }
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(), json.getString("msg"));
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing success, obj or msg key is only printed, and the
                // user sees nothing.
                e.printStackTrace();
            }
        }
    }
}
