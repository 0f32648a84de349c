/*
 * On a failed request for EmpStatisticsDetailActivity, closes its loading dialog when one exists
 * and shows a network failure message through the activity's showToast.
 */
package app.ui.subpage.report;

class EmpStatisticsDetailErrorListener implements com.android.volley.Response.ErrorListener {
    final EmpStatisticsDetailActivity activity;

    EmpStatisticsDetailErrorListener(EmpStatisticsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError e) {
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
        activity.showToast("网络连接失败,请检查网络后重试");
    }
}
