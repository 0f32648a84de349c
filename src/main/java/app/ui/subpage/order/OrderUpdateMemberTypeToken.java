/*
 * Gson type token for a list of LeaguerBean, used to parse the membership lookup rows.
 */
package app.ui.subpage.order;

import app.bean.LeaguerBean;

import java.util.List;

class OrderUpdateMemberTypeToken extends com.google.gson.reflect.TypeToken<List<LeaguerBean>> {
    final OrderUpdateMemberHandler memberHandler;

    OrderUpdateMemberTypeToken(OrderUpdateMemberHandler memberHandler) {
        this.memberHandler = memberHandler;
    }
}
