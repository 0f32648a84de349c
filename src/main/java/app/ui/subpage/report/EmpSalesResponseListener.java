/*
 * Handles the Volley reply for one service's per-employee sales. It parses the JSON envelope,
 * finds the summary whose statistical date equals the activity's queryDate, stores that summary's
 * employee entries in the activity at this listener's index, and refreshes the adapter. When the
 * success flag is false, the server's msg is shown as a toast. The finally block dismisses the
 * loading dialog on every path, including parse errors.
 */
package app.ui.subpage.report;

import android.util.Log;

import app.bean.statistics.EmpSalesExSummaryList;

import app.util.DataUtils;
import app.util.DialogHelper;

import com.android.volley.Response.Listener;

import java.util.List;

import org.json.JSONObject;

class EmpSalesResponseListener implements Listener<String> {
    final ServiceStatisticsActivity activity;
    /**
     * Position of the expanded service group whose employee rows this reply fills. It must already
     * be a valid index into activity.employeeSummaries, because List.set replaces an element and
     * never grows the list.
     */
    final int index;

    EmpSalesResponseListener(ServiceStatisticsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onResponse(String response) {
        Log.d("main",response);
        try {
            if (!DataUtils.isEmpty(response)) {
                JSONObject json = new JSONObject(response);
                activity.checkAutoLogout(json);
                String success = json.getString("success");
                if (success.equals("true")) {
                    String rows = json.getString("rows");
                    List<EmpSalesExSummaryList> empSalesList = activity.gson.fromJson(rows,new EmpSalesListToken(this).getType());
                    for (EmpSalesExSummaryList list : empSalesList) {
                        // If several entries carry queryDate, the last one wins. If none match,
                        // the slot keeps what it held before.
                        if (list.getStatisticalDate().equals(activity.queryDate)) {
                            activity.employeeSummaries.set(index, list.getEmpSalesExSummarys());
                        }
                    }
                    activity.refreshAdapter();
                } else {
                    String code = json.getString("msg");
                    if(!DataUtils.isEmpty(code)){
                        DialogHelper.showToast(activity, code);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
        }
    }
}
