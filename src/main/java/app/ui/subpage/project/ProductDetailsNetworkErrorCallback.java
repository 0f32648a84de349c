/*
 * Volley error handler for ProductDetailsActivity: it logs the error at error level, closes
 * loadingDialog and shows a network-failure toast with the activity as context.
 */
package app.ui.subpage.project;

import android.util.Log;

import app.util.DialogHelper;

class ProductDetailsNetworkErrorCallback implements com.android.volley.Response.ErrorListener {
    final ProductDetailsActivity activity;

    ProductDetailsNetworkErrorCallback(ProductDetailsActivity productdetailsactivity) {
        this.activity = productdetailsactivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("tag", error.toString());
        this.activity.loadingDialog.dismiss();
        DialogHelper.showToast(this.activity, "网络连接失败,请检查网络后重试");
    }
}
