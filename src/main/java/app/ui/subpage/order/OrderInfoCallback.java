/*
 * Loads an order's details into the order details screen. After any loading dialog is dismissed, a
 * non-empty reply is parsed and checked for auto-logout. On success, its obj field is deserialized
 * with Gson into a DT_Order stored on the activity, which bindOrder then binds to the views. A
 * failure flag toasts the server msg, and malformed JSON toasts a fixed load failure message.
 */
package app.ui.subpage.order;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class OrderInfoCallback implements com.android.volley.Response.Listener<String> {
    final NewOrderDetailsActivity activity;

    OrderInfoCallback(NewOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.v("订单信息", response);
        // The null check covers replies that arrive when no loading dialog was created.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }

        if (!DataUtils.isEmpty(response)) {
            JSONObject json;
            try {
                json = new JSONObject(response);
                activity.checkAutoLogout(json);
                if (json.getString("success").equals("true")) {
                    String obj = json.getString("obj");
                    activity.order = activity.gson.fromJson(obj,
                            new OrderTypeToken(this).getType());
                    // bindOrder is given the order that was just assigned.
                    activity.bindOrder(activity.order);
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(),
                            json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                DialogHelper.showToast(activity.getApplicationContext(), "订单信息加载失败");
            }
        }
    }
}
