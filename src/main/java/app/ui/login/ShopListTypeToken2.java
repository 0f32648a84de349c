package app.ui.login;

import app.bean.ShopInfo;

import java.util.List;

/**
 * Fixes the type argument to List<ShopInfo>. The parent field is only assigned.
 */
class ShopListTypeToken2 extends com.d.a.c.a_2<List<ShopInfo>> {
    final StaffRegisterResponseListener parent;

    ShopListTypeToken2(StaffRegisterResponseListener parent) {
        this.parent = parent;
    }
}
