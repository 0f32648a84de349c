/*
 * Handles the reply that comes before payment on the order details screen. The loading dialog is
 * dismissed unconditionally, so it must exist before this runs. On success, the payment screen is
 * started for result with request code 3 and the current order's id as the "id" extra, and its
 * result comes back to the details activity. A failure flag toasts the server msg, and bad JSON is
 * only logged.
 */
package app.ui.subpage.order;

import android.content.Intent;
import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class PaymentStartCallback implements com.android.volley.Response.Listener<String> {
    final NewOrderDetailsActivity activity;

    PaymentStartCallback(NewOrderDetailsActivity activity) {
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
                    activity.startActivityForResult(
                            new Intent(activity, PaymentActivity.class).putExtra("id",
                                    activity.order.getId()), 3);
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
