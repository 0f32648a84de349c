/*
 * Handles a failed product statistics request. It dismisses the loading dialog if there is one,
 * calls listHelper.a with the failure text and then v(), ends the refresh state, and toasts the
 * same network-failure message.
 */
package app.ui.subpage.report;

class ProductStatisticsErrorListener implements com.android.volley.Response.ErrorListener {
    final ProductStatisticsActivity activity;

    ProductStatisticsErrorListener(ProductStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError e) {
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
        activity.listHelper.a("网络连接失败,请检查网络后重试");
        activity.listHelper.v();
        activity.onRefreshDone();
        activity.showToast("网络连接失败,请检查网络后重试");
    }
}
