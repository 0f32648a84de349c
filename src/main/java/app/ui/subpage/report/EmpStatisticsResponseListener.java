/*
 * Parses the employee statistics reply and takes the employee entries of the first summary list as
 * activity.summaries. It records the largest sumCount as activity.maxValue, then redraws the list
 * with refreshList. The early returns for an empty body or an auto-logout still run the finally
 * block, so onRefreshDone and the dialog dismissal happen on every path. A parse failure shows a
 * fixed load-failure toast.
 */
package app.ui.subpage.report;

import android.util.Log;

import app.bean.statistics.EmpSalesExSummary;
import app.bean.statistics.EmpSalesExSummaryList;

import app.util.DataUtils;

import com.android.volley.Response.Listener;

import java.util.List;

import org.json.JSONObject;

class EmpStatisticsResponseListener implements Listener<String> {
    final EmpStatisticsActivity activity;

    EmpStatisticsResponseListener(EmpStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("main", response);
        try {
            if (DataUtils.isEmpty(response)) {
                return;
            }
            JSONObject json = new JSONObject(response);
            // When checkAutoLogout returns true, the listener stops here and the list is left
            // untouched.
            if (activity.checkAutoLogout(json)) {
                return;
            }
            String success = json.getString("success");
            if (success.equals("true")) {
                String obj = json.getString("obj");
                JSONObject result = new JSONObject(obj);
                List<EmpSalesExSummaryList> summaryList = activity.gson.fromJson(result.getString("empSalesExSummaryList"), new EmpSalesSummaryListToken(this).getType());
                // The old list is cleared before it is replaced. If the reply has no summary
                // entry, the loop below assigns nothing and the cleared list stays.
                if (activity.summaries != null) {
                    activity.summaries.clear();
                }
                // Only the first element is used; the break leaves the loop after one assignment.
                for (EmpSalesExSummaryList exSummaryList : summaryList) {
                    activity.summaries = exSummaryList.getEmpSalesExSummarys();
                    break;
                }

                // The first entry seeds maxValue, so a value from an earlier load is overwritten.
                // For example, counts 3, 8, 5 give maxValue 8.
                int index = 0;
                for (EmpSalesExSummary summary : activity.summaries) {
                    if (index > 0) {
                        if (activity.maxValue < summary.getSumCount()) {
                            activity.maxValue = summary.getSumCount();
                        }
                    } else {
                        activity.maxValue = summary.getSumCount();
                    }
                    index++;
                }
                activity.refreshList();
            } else {
                String code = json.getString("msg");
                if (!DataUtils.isEmpty(code)) {
                    activity.showToast(code);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showToast("数据加载失败");
        } finally {
            activity.onRefreshDone();
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
        }
    }
}
