package app.ui.subpage.project;

import app.bean.ShopCode;

import java.util.List;

// Captures the generic type used to deserialize a list of ShopCode.
class ProductFragmentShopCodeListTypeToken extends com.google.gson.reflect.TypeToken<List<ShopCode>> {
    final ProductFragmentTypeLoadSuccessCallback callback;

    ProductFragmentShopCodeListTypeToken(ProductFragmentTypeLoadSuccessCallback productfragmenttypeloadsuccesscallback) {
        // A new token is built for each decode, and only its b() result reaches gson.a.
        this.callback = productfragmenttypeloadsuccesscallback;
    }
}
