/*
 * Builds ProductFragment's tabs from the product-type reply: on success it parses "rows" into
 * pendingShopCodes, creates tabs, wraps fragments and tabTitles in a new OrderformAdapter, sets it
 * on the pager and binds the styled tab strip. A non-success reply shows "msg", and JSON errors
 * are only printed.
 */
package app.ui.subpage.project;

import android.util.Log;

import app.adapter.OrderformAdapter;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.UiHelper;


import org.json.JSONException;
import org.json.JSONObject;

class ProductFragmentTypeLoadSuccessCallback implements com.android.volley.Response.Listener<String> {
    final ProductFragment fragment;

    ProductFragmentTypeLoadSuccessCallback(ProductFragment productfragment) {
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
                JSONObject jsonObject = new JSONObject(response);
                this.fragment.checkAutoLogout(jsonObject);
                if (jsonObject.getString("success").equals("true")) {
                    this.fragment.pendingShopCodes = this.fragment.gson.fromJson(jsonObject.getString("rows"), new ProductFragmentShopCodeListTypeToken(this).getType());
                    Log.i("main", "产品类型列表" + this.fragment.pendingShopCodes.toString());
                    // The adapter is built after createTabs and from the fragment's own fragments
                    // and tabTitles lists, so it sees what createTabs left in them.
                    this.fragment.createTabs(this.fragment.pendingShopCodes);
                    this.fragment.orderformAdapter = new OrderformAdapter(this.fragment.getChildFragmentManager(), this.fragment.fragments, this.fragment.tabTitles);
                    this.fragment.viewPager.setAdapter(this.fragment.orderformAdapter);
                    UiHelper.styleTabStrip(this.fragment.tabStrip);
                    // The pager already has its adapter when the strip is attached, so the strip
                    // can read its pages as it binds.
                    this.fragment.tabStrip.setViewPager(this.fragment.viewPager);
                    return;
                }
                DialogHelper.showToast(this.fragment.getActivity(), jsonObject.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
