package app.ui.subpage;

import app.bean.ShopCode;

import java.util.List;

/**
 * Subclassed so List<ShopCode> stays recorded as the generic superclass; the instance is passed
 * through b().
 */
class ShopCodeListTypeToken extends com.google.gson.reflect.TypeToken<List<ShopCode>> {
    final ProjectTypesResponseListener listener;

    ShopCodeListTypeToken(ProjectTypesResponseListener listener) {
        this.listener = listener;
    }
}
