package app.ui.subpage.project;

import org.json.JSONObject;

class ProductDetailsImageLoadListener implements com.i.a.c.l {
    final ProductDetailsActivity activity;

    ProductDetailsImageLoadListener(ProductDetailsActivity productdetailsactivity) {
        this.activity = productdetailsactivity;
    }

    @Override
    public void a(String requestUrl, com.i.a.b.g response, JSONObject payload) {
        // saveProduct(false) is called only when response.c() holds; otherwise this callback
        // does nothing.
        if (response.c()) {
            this.activity.saveProduct(false);
        }
    }
}
