/*
 * Parses the service statistics reply for ServiceStatisticsActivity. The serviceSalesExSummarys
 * array of the first row becomes the new services list, after which totals are recomputed and the
 * adapter refreshed. If the list is empty after either branch, showEmpty is called. A false
 * success flag toasts the msg field, an exception toasts a fixed load-failure message, and the
 * loading dialog is dismissed in all cases.
 */
package app.ui.subpage.report;

import android.util.Log;

import app.bean.statistics.ServiceSalesExSummary;

import app.util.DataUtils;
import app.util.DialogHelper;

import com.android.volley.Response.Listener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ServiceStatisticsResponseListener implements Listener<String> {
    final ServiceStatisticsActivity activity;

    ServiceStatisticsResponseListener(ServiceStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("main", response);
        try {
            if (!DataUtils.isEmpty(response)) {
                JSONObject json = new JSONObject(response);
                activity.checkAutoLogout(json);
                String success = json.getString("success");
                if (success.equals("true")) {
                    String rows = json.getString("rows");
                    JSONArray array = new JSONArray(rows);
                    // An empty rows array empties services, totals and the adapter. No services shows
                    // the empty view.
                    if (array != null && array.length() > 0) {
                        // Only the first row is read; any later rows in the array are ignored.
                        JSONObject data = new JSONObject(array.get(0).toString());
                        String summarysJson = data.getString("serviceSalesExSummarys");
                        List<ServiceSalesExSummary> summarys = activity.gson.fromJson(summarysJson, new ServiceSummaryListToken(this).getType());
                        // The parsed list replaces the activity's list object rather than being
                        // copied into it, and updateTotal and refreshAdapter then read the new
                        // list.
                        activity.services = summarys;
                        activity.updateTotal();
                        activity.refreshAdapter();
                    } else {
                        activity.services.clear();
                        activity.updateTotal();
                        activity.refreshAdapter();
                    }
                    // This check runs after both branches, so a first row with an empty summary
                    // array also shows the empty view.
                    if (activity.services.isEmpty()) {
                        activity.showEmpty();
                    }
                } else {
                    String code = json.getString("msg");
                    if (!DataUtils.isEmpty(code)) {
                        DialogHelper.showToast(activity, code);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            DialogHelper.showToast(activity, "数据加载失败");
        } finally {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
        }
    }
}
