/*
 * Handles the server reply to submitting a new order. The loading dialog is dismissed first, so it
 * must have been created before the request. A non-empty reply is checked for auto-logout. On
 * success the screen returns result 1 to its caller and finishes; otherwise the server msg is
 * toasted.
 */
package app.ui.subpage.order;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class OrderAddResultCallback implements com.android.volley.Response.Listener<String> {
    final OrderAddActivity activity;

    OrderAddResultCallback(OrderAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        activity.loadingDialog.dismiss();
        if (!DataUtils.isEmpty(response)) {
            JSONObject json;
            try {
                json = new JSONObject(response);
                activity.checkAutoLogout(json);
                if (json.getString("success").equals("true")) {
                    activity.setResult(1);
                    activity.finish();
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(),
                            json.getString("msg"));
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged, so the user sees no message.
                e.printStackTrace();
            }
        }
    }

}
