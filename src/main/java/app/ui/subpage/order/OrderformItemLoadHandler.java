/*
 * Handles one page of the order list. It closes the loading dialog, parses the rows into DT_Order
 * records, stores them as the fragment's orders and passes them to showOrders. listHelper.t() and
 * clearing isLoading follow on every path, including an empty reply or a false success flag, and
 * neither of those shows a message.
 */
package app.ui.subpage.order;

import android.util.Log;

import app.util.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

class OrderformItemLoadHandler implements
        com.android.volley.Response.Listener<String> {
    final OrderformItemFragment orderformItemFragment;

    OrderformItemLoadHandler(OrderformItemFragment orderformItemFragment) {
        this.orderformItemFragment = orderformItemFragment;
    }

    @Override
    public void onResponse(String response) {
        Log.v("订单", response);
        if (orderformItemFragment.loadingDialog != null) {
            orderformItemFragment.loadingDialog.dismiss(); // 加载框消失
        }
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                orderformItemFragment.checkAutoLogout(jsonObject);
                if (jsonObject.getString("success")
                        .equals("true")) {
                    String orderstr = jsonObject
                            .getString("rows");

                    // orders is replaced by this page alone, not appended to.
                    orderformItemFragment.orders = orderformItemFragment.gson
                            .fromJson(orderstr,
                                    new OrderformItemListTypeToken(
                                            this).getType());
                    // showOrders is also called with null or an empty list.
                    orderformItemFragment
                            .showOrders(orderformItemFragment.orders);
                    if (orderformItemFragment.orders != null
                            && orderformItemFragment.orders
                            .size() > 0) {
                        // page advances only when orders came back, so page 2 with three orders
                        // moves to 3, while an empty page leaves it at 2 for the next load.
                        orderformItemFragment.page++;

                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // These two calls also run after a JSONException, because the catch only logs.
        orderformItemFragment.listHelper.t();
        orderformItemFragment.isLoading = false;

    }
}
