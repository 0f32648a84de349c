/*
 * Handles PayActivity's top-up reply. After the auto-logout check, a success flag passes the
 * re-serialized reply as the string extra "object" to TopUpSuccessfulActivity and starts it for a
 * result with request code 1. A failure flag shows the server's msg as a toast.
 */
package app.ui.work;

import android.content.Intent;
import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class TopUpResponseListener implements com.android.volley.Response.Listener<String> {

    final PayActivity activity;

    TopUpResponseListener(PayActivity activity) {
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
                    // The extra holds JSONObject's own serialization of the reply, which may
                    // differ from the raw text in key order.
                    String object = String.valueOf(json);
                    Intent intent = new Intent(activity, TopUpSuccessfulActivity.class);
                    intent.putExtra("object", object);
                    activity.startActivityForResult(intent, 1);
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(), json.getString("msg"));
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing key is only printed. Unlike PayResponseListener, no
                // toast tells the user.
                e.printStackTrace();
            }
        }
    }

}
