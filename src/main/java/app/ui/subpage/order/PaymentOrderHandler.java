/*
 * Handles the reply that loads an order into the payment screen. It parses "obj" into a DT_Order,
 * stores it as the activity's order, adds its recorded payments to orderPayAments, and then calls
 * loadOrderAmount with it. A false success flag shows the server message, and a JSON error also
 * shows a load-failure toast.
 */
package app.ui.subpage.order;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class PaymentOrderHandler implements com.android.volley.Response.Listener<String> {
    final PaymentActivity paymentActivity;

    PaymentOrderHandler(PaymentActivity paymentActivity) {
        this.paymentActivity = paymentActivity;
    }

    @Override
    public void onResponse(String response) {
        Log.v("订单信息", response);
        // The dialog is closed before the empty check, so an empty reply still clears it.
        if (paymentActivity.loadingDialog != null) {
            paymentActivity.loadingDialog.dismiss();
        }
        if (DataUtils.isEmpty(response))
            return;

        try {
            JSONObject jsonObject = new JSONObject(response);
            paymentActivity.checkAutoLogout(jsonObject);
            if (jsonObject.getString("success").equals("true")) {
                String orderStr = jsonObject.getString("obj");
                paymentActivity.order = paymentActivity.gson
                        .fromJson(orderStr,
                                new PaymentOrderTypeToken(this).getType());
                // addAll puts this order's payments beside whatever orderPayAments already holds.
                paymentActivity.orderPayAments.addAll(paymentActivity.order
                        .getOrderPayAment());

                // loadOrderAmount runs after the payments are added, with the order just parsed.
                paymentActivity.loadOrderAmount(paymentActivity.order);
            } else {
                DialogHelper.showToast(paymentActivity.getApplicationContext(),
                        jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            // Only a JSON error produces the fixed load-failure toast, while an empty reply shows
            // nothing.
            e.printStackTrace();
            DialogHelper.showToast(paymentActivity.getApplicationContext(),
                    "订单信息加载失败");
        }
    }
}
