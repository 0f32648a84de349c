/*
 * Gson type token for a single Shop, used by ShowShopInfoListener.
 */
package app.newui;

import app.bean.Shop;

class ShowShopInfoType extends com.google.gson.reflect.TypeToken<Shop> {

    final ShowShopInfoListener outer;

    ShowShopInfoType(ShowShopInfoListener outer) {
        super();
        this.outer = outer;
    }
}
