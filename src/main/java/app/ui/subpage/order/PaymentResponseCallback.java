/*
 * Handles the server reply to a payment on the check confirmation screen. The loading dialog, if
 * any, is dismissed before parsing. A non-empty reply is checked for auto-logout. On success the
 * server msg is toasted, result 1 is set, and the screen finishes and returns to its caller. On a
 * failure flag only the msg is toasted and the screen stays open.
 */
package app.ui.subpage.order;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class PaymentResponseCallback implements com.android.volley.Response.Listener<String> {
    final ConfirmTheCheckActivity activity;

    PaymentResponseCallback(ConfirmTheCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.v("支付", response);
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (!DataUtils.isEmpty(response)) {
            JSONObject json;

            try {
                json = new JSONObject(response);
                activity.checkAutoLogout(json);
                if (json.getString("success").equals("true")) {
                    DialogHelper.showToast(activity.getApplicationContext(), json.getString("msg"));
                    activity.setResult(1);
                    activity.finish();
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(),
                            json.getString("msg"));
                }

            } catch (JSONException e) {
                // Malformed JSON is only logged, with no toast.
                e.printStackTrace();
            }
        }
    }
}
