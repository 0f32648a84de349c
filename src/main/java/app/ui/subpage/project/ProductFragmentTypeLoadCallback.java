/*
 * Handles the product-type reply for ProductFragment: it closes any loading dialog, passes the
 * parsed reply to checkAutoLogout, stores "rows" as cachedShopCodes on success or toasts "msg"
 * otherwise, then shows the popup.
 */
package app.ui.subpage.project;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;


import org.json.JSONException;
import org.json.JSONObject;

class ProductFragmentTypeLoadCallback implements com.android.volley.Response.Listener<String> {
    final ProductFragment fragment;

    ProductFragmentTypeLoadCallback(ProductFragment productfragment) {
        this.fragment = productfragment;
    }

    @Override
    public void onResponse(String response) {
        Log.v("产品类型列表", response);
        if (this.fragment.loadingDialog != null) {
            this.fragment.loadingDialog.dismiss();
        }
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                this.fragment.checkAutoLogout(json);
                if (json.getString("success").equals("true")) {
                    this.fragment.cachedShopCodes = this.fragment.gson.fromJson(json.getString("rows"), new ProductFragmentShopCodeTypeToken(this).getType());
                    // This return still runs the finally block, so showPopup follows a success
                    // too.
                    return;
                }
                DialogHelper.showToast(this.fragment.getActivity(), json.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs after a success, a failure toast or a JSON error, each time with what
                // cachedShopCodes then holds, such as the earlier list after a failure; an empty
                // reply skips all of it.
                this.fragment.showPopup(this.fragment.cachedShopCodes);
            }
        }
    }
}
