/*
 * Gson type token for List<ShopInfo>, subclassed so the element type survives erasure. It keeps
 * its StaffRegisterResponseListener.
 */
package app.ui.login;

import app.bean.ShopInfo;

import java.util.List;

class StaffRegisterShopListTypeToken extends com.google.gson.reflect.TypeToken<List<ShopInfo>> {
    final StaffRegisterResponseListener parent;

    StaffRegisterShopListTypeToken(StaffRegisterResponseListener parent) {
        this.parent = parent;
    }
}
