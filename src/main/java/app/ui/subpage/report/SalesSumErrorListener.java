/*
 * Handles a failed sales-sum request. It hides the loading indicator, shows the empty chart, and
 * toasts a network-failure message asking the user to retry.
 */
package app.ui.subpage.report;

import app.util.DialogHelper;

class SalesSumErrorListener implements com.android.volley.Response.ErrorListener {
    final SalesSumFragment fragment;

    SalesSumErrorListener(SalesSumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.dismissLoading();
        fragment.showEmptyChart();
        DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
    }
}
