package app.newui;

import app.bean.Shop;

/**
 * Subclassing keeps Shop in the generic superclass signature.
 */
class ShowShopInfoType extends com.d.a.c.a_2<Shop> {

    final ShowShopInfoListener outer;

    ShowShopInfoType(ShowShopInfoListener outer) {
        super();
        this.outer = outer;
    }
}
