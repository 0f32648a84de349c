/*
 * TypeToken subclass that gives Gson the List<Tag> type for the shop's service tags.
 */
package app.newui;

import app.bean.Tag;

import java.util.List;

class TagListTypeToken extends com.google.gson.reflect.TypeToken<List<Tag>> {
    final ShopTagResponseListener listener;

    TagListTypeToken(ShopTagResponseListener listener) {
        super();
        this.listener = listener;
    }
}
