package app.ui.subpage.project;

import app.bean.ShopGood;

import java.util.List;

// Captures the generic type used to deserialize a list of ShopGood.
class ProductFromItemGoodListTypeToken extends com.google.gson.reflect.TypeToken<List<ShopGood>> {
    final ProductFromItemSearchCallback callback;

    ProductFromItemGoodListTypeToken(ProductFromItemSearchCallback productfromitemsearchcallback) {
        // A new token is built for each decode, and only its b() result reaches gson.a.
        this.callback = productfromitemsearchcallback;
    }
}
