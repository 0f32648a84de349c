/*
 * Volley error callback for the employee statistics request: it dismisses any loading dialog, ends
 * the refresh state through onRefreshDone and shows a fixed network-failure toast.
 */
package app.ui.subpage.report;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class EmpStatisticsErrorListener implements ErrorListener {
    final EmpStatisticsActivity activity;

    EmpStatisticsErrorListener(EmpStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        activity.onRefreshDone();
        activity.showToast("网络连接失败,请检查网络后重试");
    }
}
