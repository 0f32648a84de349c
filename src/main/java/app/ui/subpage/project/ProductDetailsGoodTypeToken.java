package app.ui.subpage.project;

import app.bean.ShopGood;

// Captures the generic type used to deserialize a ShopGood.
class ProductDetailsGoodTypeToken extends com.google.gson.reflect.TypeToken<ShopGood> {
    final ProductDetailsGoodLoadCallback callback;

    /**
     * A new token is built for each decode, and only its b() result reaches gson.a.
     */
    ProductDetailsGoodTypeToken(ProductDetailsGoodLoadCallback productdetailsgoodloadcallback) {
        this.callback = productdetailsgoodloadcallback;
    }
}
