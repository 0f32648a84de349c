/*
 * Handles the reply listing payment-type deductions. The rows are parsed into DT_PayTypeDed
 * records that replace the activity's payTypeDeds, and nothing on screen changes here. A false
 * success flag shows the server message as a toast.
 */
package app.ui.subpage.order;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class PaymentPayTypeHandler implements com.android.volley.Response.Listener<String> {
    final PaymentActivity paymentActivity;

    PaymentPayTypeHandler(PaymentActivity paymentActivity) {
        this.paymentActivity = paymentActivity;
    }

    @Override
    public void onResponse(String response) {
        Log.v("订单信息", response);
        if (paymentActivity.loadingDialog != null) {
            paymentActivity.loadingDialog.dismiss();
        }
        if (DataUtils.isEmpty(response))
            return;

        try {
            JSONObject jsonObject = new JSONObject(response);
            paymentActivity.checkAutoLogout(jsonObject);
            if (jsonObject.getString("success").equals("true")) {
                String dedStr = jsonObject.getString("rows");
                // The assignment replaces the previous list outright, and Gson gives null here for
                // null or empty rows.
                paymentActivity.payTypeDeds = paymentActivity.gson
                        .fromJson(dedStr,
                                new PaymentPayTypeTypeToken(
                                        this).getType());

            } else {
                DialogHelper.showToast(paymentActivity.getApplicationContext(),
                        jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            // Parse errors only log, so payTypeDeds keeps its earlier value.
            e.printStackTrace();
        }
    }
}
