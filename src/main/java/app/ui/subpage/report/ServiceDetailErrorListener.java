/*
 * Volley error callback for the service detail request. It hides the fragment's loading indicator,
 * resets the view through reset() and shows a fixed network-failure toast, like the failure
 * branches of the matching response listener.
 */
package app.ui.subpage.report;

import app.util.DialogHelper;

class ServiceDetailErrorListener implements com.android.volley.Response.ErrorListener {
    final SalesSumServiceDetailFragment fragment;

    ServiceDetailErrorListener(SalesSumServiceDetailFragment salesSumServiceDetailFragment) {
        this.fragment = salesSumServiceDetailFragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.dismissLoading();
        fragment.reset();
        DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
    }
}
