/*
 * A Gson TypeToken subclass that captures the ShopInfo type for deserialization.
 */
package app.ui.login;

import app.bean.ShopInfo;

class ShopInfoTypeToken extends com.google.gson.reflect.TypeToken<ShopInfo> {
    final ShopInfoResponseListener parent;

    ShopInfoTypeToken(ShopInfoResponseListener parent) {
        this.parent = parent;
    }
}
