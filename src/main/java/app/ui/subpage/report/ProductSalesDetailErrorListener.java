/*
 * Handles a failed product sales detail request. It hides the loading indicator, calls the
 * fragment's reset, and toasts a network-failure message asking the user to retry.
 */
package app.ui.subpage.report;

import app.util.DialogHelper;

class ProductSalesDetailErrorListener implements com.android.volley.Response.ErrorListener {
    final SalesSumProductDetailFragment fragment;

    ProductSalesDetailErrorListener(SalesSumProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.dismissLoading();
        fragment.reset();
        DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
    }
}
