/*
 * Volley error handler for ProductfromItemFargment: it clears requestRunning, shows a
 * network-failure toast and then calls listHelper.v().
 */
package app.ui.subpage.project;

import app.util.DialogHelper;

class ProductFromItemErrorCallback implements com.android.volley.Response.ErrorListener {
    final ProductfromItemFargment fragment;

    ProductFromItemErrorCallback(ProductfromItemFargment productfromitemfargment) {
        this.fragment = productfromitemfargment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.fragment.requestRunning = false;
        DialogHelper.showToast(this.fragment.getActivity(), "网络连接失败,请检查网络后重试");
        this.fragment.listHelper.v();
    }
}
