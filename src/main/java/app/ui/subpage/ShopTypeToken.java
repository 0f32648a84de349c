package app.ui.subpage;

import app.bean.Shop;

/**
 * Subclassed so Shop stays recorded as the generic superclass; the instance is passed through b().
 */
class ShopTypeToken extends com.d.a.c.a_2<Shop> {
    final ShopResponseListener listener;

    ShopTypeToken(ShopResponseListener shopResponseListener) {
        listener = shopResponseListener;
    }
}
