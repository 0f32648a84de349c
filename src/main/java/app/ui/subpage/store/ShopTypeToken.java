/*
 * Gson TypeToken subclass that supplies the Shop type to NoticeLoadListener; the outer reference
 * is only stored.
 */
package app.ui.subpage.store;

import app.bean.Shop;

class ShopTypeToken extends com.google.gson.reflect.TypeToken<Shop> {
    final NoticeLoadListener outer;

    ShopTypeToken(NoticeLoadListener noticeloadlistener) {
        super();
        outer = noticeloadlistener;
    }
}
