/*
 * Volley error callback for the reservation ranking. It toasts a network-failure message,
 * completes the list's pull-to-refresh, clears the activity's loading flag, calls pullHelper.t()
 * and prints the stack trace.
 */
package app.ui.subpage.report;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class SubscribeRankErrorListener implements ErrorListener {
    final SubscribeRankEmpActivity activity;

    SubscribeRankErrorListener(SubscribeRankEmpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showToast("网络连接失败,请检查网络后重试");
        activity.listView.onRefreshComplete();
        activity.loading = false;
        activity.pullHelper.t();
        error.printStackTrace();
    }
}
