/*
 * Handles a product-list reply for ProductfromItemFargment: on success with non-empty "rows" it
 * replaces products with the parsed ShopGood list, hands it to onDataLoaded and advances page if
 * the list has items; a non-success reply toasts "msg".
 */
package app.ui.subpage.project;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;


import org.json.JSONException;
import org.json.JSONObject;

class ProductFromItemSearchCallback implements com.android.volley.Response.Listener<String> {
    final ProductfromItemFargment fragment;

    ProductFromItemSearchCallback(ProductfromItemFargment productfromitemfargment) {
        this.fragment = productfromitemfargment;
    }

    @Override
    public void onResponse(String response) {
        Log.i("search", response);
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("success").equals("true")) {
                    response = jsonObject.getString("rows");
                    if (!DataUtils.isEmpty(response)) {
                        // clear() empties the old list object before the field points at the new
                        // one, so any holder of the old list sees it empty.
                        this.fragment.products.clear();
                        this.fragment.products = this.fragment.gson.fromJson(response, new ProductFromItemGoodListTypeToken(this).getType());
                        this.fragment.onDataLoaded(this.fragment.products);
                        if (this.fragment.products != null && this.fragment.products.size() > 0) {
                            // Only a non-empty result moves page on, for example from 1 to 2; an
                            // empty list leaves it at 1.
                            this.fragment.page++;
                            return;
                        }
                        return;
                    }
                    return;
                }
                DialogHelper.showToast(this.fragment.getActivity(), jsonObject.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs after each return above and after errors, but an empty reply skips the try,
                // leaving the dialog open and listHelper.t() uncalled.
                if (this.fragment.loadingDialog != null) {
                    this.fragment.loadingDialog.dismiss();
                }
                this.fragment.listHelper.t();
            }
        }
    }
}
