/*
 * Handles the reply to submitting a payment. On success it shows a fixed paid message, sets result
 * 1 and finishes the payment screen. Otherwise it shows the server message and stays open.
 */
package app.ui.subpage.order;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class PaymentSubmitHandler implements com.android.volley.Response.Listener<String> {
    final PaymentActivity paymentActivity;

    PaymentSubmitHandler(PaymentActivity paymentActivity) {
        this.paymentActivity = paymentActivity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        // loadingDialog must be non-null here, since it is dismissed without a check and before
        // the empty-reply return.
        paymentActivity.loadingDialog.dismiss();
        if (DataUtils.isEmpty(response))
            return;

        try {
            JSONObject jsonObject = new JSONObject(response);
            paymentActivity.checkAutoLogout(jsonObject);
            if (jsonObject.getString("success").equals("true")) {
                DialogHelper.showToast(paymentActivity.getApplicationContext(),
                        "支付成功");
                // setResult comes before finish so that the launching activity receives code 1.
                paymentActivity.setResult(1);
                paymentActivity.finish();
            } else {
                DialogHelper.showToast(paymentActivity.getApplicationContext(),
                        jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
