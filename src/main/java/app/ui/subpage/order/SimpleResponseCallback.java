/*
 * Generic reply handler for actions on the order details screen that only need user feedback. Any
 * loading dialog is dismissed, and the reply is checked for auto-logout. The server msg is toasted
 * whether success is true or not, and nothing else on the screen changes. Malformed JSON, or a
 * reply lacking success or msg, is only logged.
 */
package app.ui.subpage.order;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class SimpleResponseCallback implements com.android.volley.Response.Listener<String> {
    final NewOrderDetailsActivity activity;

    SimpleResponseCallback(NewOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.v("订单信息", response);
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }

        if (!DataUtils.isEmpty(response)) {
            JSONObject json;
            try {
                json = new JSONObject(response);
                activity.checkAutoLogout(json);
                if (json.getString("success").equals("true")) {
                    DialogHelper.showToast(activity.getApplicationContext(),
                            json.getString("msg"));
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(),
                            json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
