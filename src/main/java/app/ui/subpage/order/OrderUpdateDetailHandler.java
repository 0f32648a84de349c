/*
 * Handles the reply that loads an existing order into the edit screen. After closing the loading
 * dialog, it parses "obj" into a DT_Order, stores it as the activity's order, and then rebuilds
 * the screen from it. The rebuild covers the views, the service list, the performance section and
 * list height, and the total, in that order. A false success flag shows the server message
 * instead.
 */
package app.ui.subpage.order;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.UiHelper;

import org.json.JSONException;
import org.json.JSONObject;

 class OrderUpdateDetailHandler implements com.android.volley.Response.Listener<String> {
    final OrderUpdateActivity orderUpdateActivity;

    OrderUpdateDetailHandler(OrderUpdateActivity orderUpdateActivity) {
        this.orderUpdateActivity = orderUpdateActivity;
    }

    @Override
    public void onResponse(String response) {
        Log.v("订单信息", response);
        // The dialog is closed before the empty check, so an empty reply still clears it.
        if (orderUpdateActivity.loadingDialog != null) {
            orderUpdateActivity.loadingDialog.dismiss();
        }
        if (DataUtils.isEmpty(response))
            return;

        try {
            JSONObject jsonObject = new JSONObject(response);
            orderUpdateActivity.checkAutoLogout(jsonObject);
            if (jsonObject.getString("success").equals("true")) {
                String orderStr = jsonObject.getString("obj");
                // order is assigned first because updateServiceList and setOrderServices below both
                // take order.getOrderService().
                orderUpdateActivity.order = orderUpdateActivity.gson
                        .fromJson(orderStr,
                                new OrderUpdateDetailTypeToken(this).getType());
                // 初始化数据
                orderUpdateActivity.initViews();
                // updateServiceList and setOrderServices are given the same service list, and both
                // run after initViews.
                orderUpdateActivity
                        .updateServiceList(orderUpdateActivity.order
                                .getOrderService());
                // 获取本次消费项目
                orderUpdateActivity.setOrderServices(orderUpdateActivity.order
                        .getOrderService());
                // The performance visibility and list height are set after the services are in
                // place, and updateTotal runs last.
                orderUpdateActivity.updatePerformanceVisibility();
                UiHelper.fitListViewHeight(orderUpdateActivity.orderServiceList);
                // 更新合计
                orderUpdateActivity.updateTotal();

            } else {
                DialogHelper.showToast(orderUpdateActivity
                        .getApplicationContext(), jsonObject
                        .getString("msg"));
            }
        } catch (JSONException e) {
            // A JSONException only logs, and no toast is shown.
            e.printStackTrace();
        }
    }
}
