/*
 * Turns the employee sales-sum response into a chart. Each row's date and sum count feed the
 * fragment's date, week and amount labels and the chart itself, and then the selected entry is
 * highlighted. An empty response, or an auto-logout check that returns true, ends the call early.
 * A false success flag or any exception shows the empty chart, and the server message is toasted
 * when present. The finally block dismisses the loading indicator on every path.
 */
package app.ui.subpage.report;

import android.util.Log;

import app.bean.statistics.EmpSalesExSummaryList;
import app.util.DataUtils;
import app.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class EmpSalesSumLoadListener implements com.android.volley.Response.Listener<String> {
    final SalesSumEmpFragment fragment;

    EmpSalesSumLoadListener(SalesSumEmpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.d("main", "URL_SALES_SUMMARY_EMP " + response);

        try {
            if (DataUtils.isEmpty(response)) {
                return;
            }

            JSONObject jsonObj = new JSONObject(response);

            if (fragment.checkAutoLogout(jsonObj))
                return;

            String success = jsonObj.getString("success");// 执行结果

            if (success.equals("true")) {
                String obj = jsonObj.getString("obj");
                JSONObject js = new JSONObject(obj);

                List<EmpSalesExSummaryList> details = fragment.gson.fromJson(js.getString("empSalesExSummaryList"),
                        new EmpSalesExSummaryDetailListType(this).getType());
                // dates and amounts are parallel lists. Index i in each comes from the same row,
                // and both are passed on in that order.
                List<String> dates = new ArrayList<String>();
                List<Double> amounts = new ArrayList<Double>();

                for (EmpSalesExSummaryList item : details) {
                    dates.add(item.getStatisticalDate());
                    amounts.add(item.getSumCount());
                    Log.d("aa", item.getStatisticalDate() + " : " + item.getSumCount());
                }

                //整理标签数据
                fragment.labels.clear();
                // buildDateLabels returns a new list that replaces the cleared one, so the chart's
                // labels come only from this response.
                fragment.labels = fragment.buildDateLabels(dates);
                fragment.setDateLabels(dates);
                fragment.setWeekLabels(dates);
                fragment.setAmountLabels(amounts);

                fragment.showChart(fragment.labels, amounts);
                // Highlighting comes last, after the chart has been given this response's labels
                // and amounts.
                fragment.highlightSelected();
            } else {
                fragment.showEmptyChart();

                String msg = jsonObj.getString("msg");

                if (!DataUtils.isEmpty(msg)) {
                    DialogHelper.showToast(fragment.getActivity(), msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.showEmptyChart();
        } finally {
            fragment.dismissLoading();
        }
    }
}
