/*
 * Gson type token for DT_Order, used to deserialize a single order object.
 */
package app.ui.subpage.order;

import app.bean.DT_Order;

class OrderTypeToken extends com.google.gson.reflect.TypeToken<DT_Order> {
    final OrderInfoCallback callback;

    OrderTypeToken(OrderInfoCallback callback) {
        this.callback = callback;
    }
}
