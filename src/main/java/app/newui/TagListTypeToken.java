package app.newui;

import app.bean.Tag;

import java.util.List;

/**
 * Fixes List<Tag> as the type for converting the shop tag result.
 */
class TagListTypeToken extends com.d.a.c.a_2<List<Tag>> {
    final ShopTagResponseListener listener;

    TagListTypeToken(ShopTagResponseListener listener) {
        super();
        this.listener = listener;
    }
}
