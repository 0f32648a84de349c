/*
 * Handles PayActivity's payment reply. After the auto-logout check, a success flag passes the
 * whole reply to OpenTheCardSuccessfulActivity as the string extra "object" and starts it for a
 * result with request code 1. A failure flag shows the server's msg as a toast.
 */
package app.ui.work;

import android.content.Intent;
import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class PayResponseListener implements com.android.volley.Response.Listener<String> {

    final PayActivity activity;

    PayResponseListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String response) {
        Log.d("TAG", response);
        // An empty response does nothing.
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                activity.checkAutoLogout(json);
                if (json.getString("success").equals("true")) {
                    // String.valueOf re-serializes the parsed object, so the extra holds
                    // equivalent JSON but not necessarily the exact original text or key order.
                    String object = String.valueOf(json);
                    Intent intent = new Intent(activity, OpenTheCardSuccessfulActivity.class);
                    intent.putExtra("object", object);
                    activity.startActivityForResult(intent, 1);
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(), json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed JSON or a missing key shows a parse-failure toast.
                DialogHelper.showToast(activity.getApplicationContext(), "数据解析失败");
            }
        }
    }

}
