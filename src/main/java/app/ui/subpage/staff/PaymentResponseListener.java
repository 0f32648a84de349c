/*
 * Handles the reply that lists deduction ratios. It parses the JSON and lets the activity check
 * for a forced logout. It then deserializes the "rows" array into payTypes and has the activity
 * fill its ratio views.
 */
package app.ui.subpage.staff;

import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DataUtils;

class PaymentResponseListener implements com.android.volley.Response.Listener<String> {
    final StaffPaymentActivity activity;

    PaymentResponseListener(StaffPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                // This runs before the success check, so it also sees replies whose success is not
                // "true".
                this.activity.checkAutoLogout(json);
                if (json.getString("success").equals("true")) {
                    String rows = json.getString("rows");
                    this.activity.payTypes = (List) new com.google.gson.Gson().fromJson(rows, new PayTypeDedListTypeToken(this).getType());
                    this.activity.fillRatioViews(this.activity.payTypes);
                }
            }
            catch(JSONException e) {
                e.printStackTrace();
            }
            finally {
                // The dialog is dismissed both here and in the empty branch, so it closes on every
                // reply, including malformed JSON.
                this.activity.loadingDialog.dismiss();
            }

        } else {
            this.activity.loadingDialog.dismiss();
        }
    }
}
