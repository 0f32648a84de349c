/*
 * Handles the product-detail reply for ProductDetailsActivity: it closes the loading dialog,
 * passes the parsed reply to checkAutoLogout, and on success turns the "obj" field into a
 * ShopGood, shows it, loads its images and sets dirty; a non-success reply shows the server's
 * "msg" as a toast.
 */
package app.ui.subpage.project;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ProductDetailsGoodLoadCallback implements com.android.volley.Response.Listener<String> {
    final ProductDetailsActivity activity;

    ProductDetailsGoodLoadCallback(ProductDetailsActivity productdetailsactivity) {
        this.activity = productdetailsactivity;
    }

    @Override
    public void onResponse(String response) {
        Log.i("TAG", response);
        try {
            // Closed before any check, so an empty reply also ends the wait but changes nothing
            // else.
            this.activity.loadingDialog.dismiss();
            if (!DataUtils.isEmpty(response)) {
                JSONObject json = new JSONObject(response);
                this.activity.checkAutoLogout(json);
                // getString throws JSONException when "success" or "msg" is absent; the catch only
                // prints the trace, so no toast appears then.
                if (json.getString("success").equals("true")) {
                    String rows = json.getString("obj");
                    this.activity.shopGood = this.activity.gson.fromJson(
                            rows, new ProductDetailsGoodTypeToken(this).getType());
                    this.activity.showProduct(this.activity.shopGood);
                    this.activity.loadImages(this.activity.shopGood.getGoodImgName());
                    this.activity.dirty = true;
                } else {
                    DialogHelper.showToast(this.activity, json.getString("msg"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
