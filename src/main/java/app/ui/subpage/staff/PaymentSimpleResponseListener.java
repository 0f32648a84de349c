/*
 * Handles replies to payment save requests. It closes the loading dialog and checks for a forced
 * logout. It toasts the server's msg only when success is not "true".
 */
package app.ui.subpage.staff;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DataUtils;
import app.util.DialogHelper;

class PaymentSimpleResponseListener implements com.android.volley.Response.Listener<String> {
    final StaffPaymentActivity activity;

    PaymentSimpleResponseListener(StaffPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        // Dismissed before parsing, so empty or malformed replies also close the dialog.
        this.activity.loadingDialog.dismiss();
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                this.activity.checkAutoLogout(json);
                // A successful save shows nothing, and any JSON error is only printed.
                if (!json.getString("success").equals("true")) {
                    DialogHelper.showToast(this.activity, json.getString("msg"));
                }
            }
            catch(JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
