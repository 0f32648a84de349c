/*
 * Volley error callback for the product summary request. It hides the fragment's loading
 * indicator, clears its chart and shows a fixed network-failure toast, so a failed request leaves
 * no stale chart.
 */
package app.ui.subpage.report;

import app.util.DialogHelper;

class ProductSumErrorListener implements com.android.volley.Response.ErrorListener {
    final SalesSumProductFragment fragment;

    ProductSumErrorListener(SalesSumProductFragment salesSumProductFragment) {
        this.fragment = salesSumProductFragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.dismissLoading();
        fragment.resetChart();
        DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
    }
}
