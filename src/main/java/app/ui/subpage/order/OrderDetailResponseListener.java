/*
 * Handles the string body of AffirmAccountActivity's order request in the same steps as the
 * details screen's loader. It dismisses any loading dialog, skips an empty body, parses the JSON
 * and checks for auto-logout, then stores and binds the order when success is "true".
 */
package app.ui.subpage.order;

import android.util.Log;

import app.bean.DT_Order;
import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to AffirmAccountActivity's order load: reads "obj" into the order and builds its rows.
 */
class OrderDetailResponseListener implements com.android.volley.Response.Listener<String> {
    final AffirmAccountActivity activity;

    OrderDetailResponseListener(AffirmAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.v("订单信息", response);
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (DataUtils.isEmpty(response)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            activity.checkAutoLogout(json);
            if (json.getString("success").equals("true")) {
                // Once activity.order is set, AmountTextWatcher starts recalculating totals on
                // price edits.
                activity.order = activity.gson.fromJson(json.getString("obj"), DT_Order.class);
                activity.bindOrder(activity.order);
            } else {
                DialogHelper.showToast(activity.getApplicationContext(), json.getString("msg"));
            }
        } catch (JSONException e) {
            // A parse failure is only logged, and the screen shows no message.
            e.printStackTrace();
        }
    }
}
