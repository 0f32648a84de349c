/*
 * Handles the reply to saving an edited order. On success it shows the server message, sets result
 * code 1 and finishes the screen. On failure it shows the message and stays open.
 */
package app.ui.subpage.order;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新订单请求回调接口的实现
 */
 class OrderUpdateSaveHandler implements com.android.volley.Response.Listener<String> {
    final OrderUpdateActivity orderUpdateActivity;

    OrderUpdateSaveHandler(OrderUpdateActivity orderUpdateActivity) {
        this.orderUpdateActivity = orderUpdateActivity;
    }

    @Override
    public void onResponse(String response) {
        Log.v("订单信息", response);
        if (orderUpdateActivity.loadingDialog != null) {
            orderUpdateActivity.loadingDialog.dismiss();
        }
        // With an empty reply the dialog is already closed, no result is set and the screen stays.
        if (DataUtils.isEmpty(response))
            return;

        try {
            JSONObject jsonObject = new JSONObject(response);
            orderUpdateActivity.checkAutoLogout(jsonObject);
            if (jsonObject.getString("success").equals("true")) {
                DialogHelper.showToast(orderUpdateActivity
                        .getApplicationContext(), jsonObject
                        .getString("msg"));
                // setResult comes before finish so that the launching activity receives code 1.
                orderUpdateActivity.setResult(1);
                orderUpdateActivity.finish();
            } else {
                DialogHelper.showToast(orderUpdateActivity
                        .getApplicationContext(), jsonObject
                        .getString("msg"));
            }
        } catch (JSONException e) {
            // Parse errors only log, so the user sees no message and the screen stays open.
            e.printStackTrace();
        }
    }
}
