/*
 * Loads employee sales detail rows into EmpStatisticsDetailActivity. It replaces the activity's
 * summaries, rebuilds its count, rate and name lists and its running total, then draws a chart and
 * histograms and shows the total. In the same pass, the activity's selected date decides
 * selectedIndex. An empty response or a true auto-logout check ends early; a false success flag
 * toasts the server message, and exceptions are only printed. The loading dialog, if present, is
 * dismissed on every path.
 */
package app.ui.subpage.report;

import android.util.Log;

import app.bean.statistics.EmpSalesExSummary;
import app.util.DataUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 员工销售额统计 - 明细 数据加载监听
 */
class EmpStatisticsLoadListener implements com.android.volley.Response.Listener<String> {
    final EmpStatisticsDetailActivity activity;

    EmpStatisticsLoadListener(EmpStatisticsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("main", response);

        try {
            if (DataUtils.isEmpty(response)) {
                return;
            }

            JSONObject jsonObj = new JSONObject(response);

            if (activity.checkAutoLogout(jsonObj))
                return;

            String success = jsonObj.getString("success");// 执行结果

            if (success.equals("true")) {
                String rows = jsonObj.getString("rows");// 数据集合
                List<EmpSalesExSummary> data = activity.gson.fromJson(rows,
                        new EmpSalesExSummaryListType(this).getType());

                // The old list is cleared before its reference is replaced by the freshly parsed
                // one.
                if (activity.summaries != null) {
                    activity.summaries.clear();
                }
                activity.summaries = data;
                if (activity.countList != null) {
                    activity.countList.clear();
                }
                // The total and the lists are reset so repeated loads do not add to values from a
                // previous response. rateList and nameList are cleared without a null check, so
                // they must already exist when this runs.
                activity.sumCount = 0.0;
                activity.rateList.clear();
                activity.nameList.clear();

                int index = 0;
                Double temSum = 0.00d;
                for (EmpSalesExSummary rpt : activity.summaries) {
                    // maxValue ends as the largest orderSalesTimes, with the first row setting its
                    // starting value.
                    if (index > 0) {
                        if (activity.maxValue < rpt.getOrderSalesTimes())
                            activity.maxValue = rpt.getOrderSalesTimes();
                    } else {
                        activity.maxValue = rpt.getOrderSalesTimes();
                    }

                    // temSum follows the same pattern for sumCount, so it ends as the largest
                    // single sum while sumCount accumulates the total. For example, sums 3.0, 8.0
                    // and 5.0 give temSum 8.0 and sumCount 16.0.
                    if (index > 0) {
                        if (temSum < rpt.getSumCount())
                            temSum = rpt.getSumCount();
                    } else {
                        temSum = rpt.getSumCount();
                    }

                    activity.sumCount += rpt.getSumCount();
                    activity.countList.add(rpt.getOrderSalesTimes());
                    activity.setLabelsForIndex(index, rpt.getStatisticalDate());
                    // If several rows share the selected date, the last one's index wins. With no
                    // match, selectedIndex keeps its previous value.
                    if (rpt.getStatisticalDate().equals(activity.selectedDate)) {
                        activity.selectedIndex = index;
                    }

                    activity.rateList.add(rpt.getSumCount());
                    activity.nameList.add(activity.formatDate(rpt.getStatisticalDate()));

                    index++;
                }
                // addChart receives the names and rates as parallel lists, with temSum as the
                // largest single value.
                activity.addChart(activity.nameList, activity.rateList, temSum);
                activity.updateHistograms(activity.countList);

                activity.showSumCount();
            } else {
                String msg = jsonObj.getString("msg");

                if (!DataUtils.isEmpty(msg)) {
                    activity.showToast(msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (activity.loadingDialog != null)
                activity.loadingDialog.dismiss();
        }
    }
}
