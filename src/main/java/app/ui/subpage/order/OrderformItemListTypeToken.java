/*
 * Gson type token for a list of DT_Order, used to parse one page of the order list.
 */
package app.ui.subpage.order;

import app.bean.DT_Order;

import java.util.List;

class OrderformItemListTypeToken extends com.google.gson.reflect.TypeToken<List<DT_Order>> {
    final OrderformItemLoadHandler loadHandler;

    OrderformItemListTypeToken(OrderformItemLoadHandler loadHandler) {
        this.loadHandler = loadHandler;
    }
}
