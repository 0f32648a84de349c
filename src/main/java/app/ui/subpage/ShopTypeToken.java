/*
 * Captures the Shop type for Gson through a TypeToken subclass, used by ShopResponseListener.
 */
package app.ui.subpage;

import app.bean.Shop;

class ShopTypeToken extends com.google.gson.reflect.TypeToken<Shop> {
    final ShopResponseListener listener;

    ShopTypeToken(ShopResponseListener shopResponseListener) {
        listener = shopResponseListener;
    }
}
