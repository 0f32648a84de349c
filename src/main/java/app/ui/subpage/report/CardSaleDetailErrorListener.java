/*
 * Handles a failed card-sale detail request. It hides the loading indicator, tells the fragment
 * that loading has finished, and shows a toast saying the network connection failed and asking the
 * user to retry.
 */
package app.ui.subpage.report;

import app.util.DialogHelper;

class CardSaleDetailErrorListener implements com.android.volley.Response.ErrorListener {
    final SalesSumCardSaleDetailFragment fragment;

    CardSaleDetailErrorListener(SalesSumCardSaleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError e) {
        fragment.dismissLoading();
        fragment.onDataLoaded();
        DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
    }
}
