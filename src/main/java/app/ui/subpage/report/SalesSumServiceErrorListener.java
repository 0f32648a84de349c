/*
 * Volley error callback for the service sales summary: it dismisses the loading indicator, clears
 * the chart through resetChart and shows a fixed network-failure toast on the fragment's activity.
 */
package app.ui.subpage.report;

import app.util.DialogHelper;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class SalesSumServiceErrorListener implements ErrorListener {
    final SalesSumServiceFragment fragment;

    SalesSumServiceErrorListener(SalesSumServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.dismissLoading();
        fragment.resetChart();
        DialogHelper.showToast(fragment.getActivity(),"网络连接失败,请检查网络后重试");
    }
}
