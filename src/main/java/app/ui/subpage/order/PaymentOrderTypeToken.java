/*
 * Gson type token for a single DT_Order, used by the payment screen.
 */
package app.ui.subpage.order;

import app.bean.DT_Order;

class PaymentOrderTypeToken extends com.google.gson.reflect.TypeToken<DT_Order> {
    final PaymentOrderHandler orderHandler;

    PaymentOrderTypeToken(PaymentOrderHandler orderHandler) {
        this.orderHandler = orderHandler;
    }
}
