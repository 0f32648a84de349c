/*
 * Volley error callback with the same steps as ServiceStatisticsErrorListener. It dismisses the
 * activity's loading dialog when present and toasts a fixed network-failure message; no data is
 * reset.
 */
package app.ui.subpage.report;

import app.util.DialogHelper;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class ServiceStatisticsFailListener implements ErrorListener {
    final ServiceStatisticsActivity activity;

    ServiceStatisticsFailListener(ServiceStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if(activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        DialogHelper.showToast(activity,"网络连接失败,请检查网络后重试");
    }
}
