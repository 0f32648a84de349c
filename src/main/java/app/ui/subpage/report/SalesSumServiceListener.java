/*
 * Parses the service sales summary reply for SalesSumServiceFragment. It reads the chart labels,
 * the percentages, the total count and the per-service summaries. It fills the fragment's list
 * with at most four services that had sales, pushes that list to the adapter and passes labels and
 * ratios to showChart. A false success flag or any exception calls resetChart, and the finally
 * block dismisses the loading indicator in every case.
 */
package app.ui.subpage.report;

import android.util.Log;

import app.bean.statistics.ServiceSalesExSummary;
import app.bean.statistics.ServiceSalesExSummaryList;

import app.util.DataUtils;
import app.util.DialogHelper;

import com.android.volley.Response.Listener;

import java.util.List;

import org.json.JSONObject;

class SalesSumServiceListener implements Listener<String> {
    final SalesSumServiceFragment fragment;

    SalesSumServiceListener(SalesSumServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.d("main", "salse service sum " + "\n" + response);
        try {
            if (!DataUtils.isEmpty(response)) {
                JSONObject json = new JSONObject(response);
                // The return value of checkAutoLogout is not used, so parsing continues after the
                // call.
                fragment.checkAutoLogout(json);
                String success = json.getString("success");
                if (success.equals("true")) {
                    String obj = json.getString("obj");
                    JSONObject result = new JSONObject(obj);
                    List<String> labels = fragment.gson.fromJson(result.getString("label"),new StringListToken(this).getType());
                    List<Double> ratios = fragment.gson.fromJson(result.getString("percent"),new DoubleListToken(this).getType());
                    Double sumCount = fragment.gson.fromJson(result.getString("sumCount"),Double.class);
                    List<ServiceSalesExSummaryList> summaryList = fragment.gson.fromJson(result.getString("serviceSalesExSummaryList"),new SummaryListToken(this).getType());

                    if (fragment.summaries != null) {
                        fragment.summaries.clear();
                    }

                    // keep at most four services that have sales
                    int i = 0;
                    // Services are collected only when labels is non-empty. With no labels the
                    // list stays cleared and the adapter shows no rows.
                    if (labels != null && labels.size() > 0) {
                        for (ServiceSalesExSummaryList exSummaryList : summaryList) {
                            for (ServiceSalesExSummary serviceSalesExSummary : exSummaryList.getServiceSalesExSummarys()) {
                                // Entries with null or zero salesTimes are skipped and do not use
                                // up one of the four places. For example, sales of 0, 3, 0, 5, 2,
                                // 7, 1 keep 3, 5, 2 and 7.
                                if (serviceSalesExSummary.getSalesTimes() == null
                                        || serviceSalesExSummary.getSalesTimes().intValue() == 0)
                                    continue;
                                // Once four entries are kept, both loops still run to the end but
                                // add nothing more.
                                if(i < 4) {
                                    fragment.summaries.add(serviceSalesExSummary);
                                    i++;
                                }
                            }
                        }
                    }

                    // A zero total passes null labels to showChart, while ratios are still passed.
                    if(sumCount == 0){
                        labels = null;
                    }

                    // The adapter receives the same list object that was filled above, then is
                    // told to redraw.
                    fragment.adapter.setItems(fragment.summaries);
                    fragment.adapter.notifyDataSetChanged();

                    fragment.showChart(labels, ratios);
                }else{
                    fragment.resetChart();
                    String code = json.getString("msg");
                    if(!DataUtils.isEmpty(code)){
                        DialogHelper.showToast(fragment.getActivity(), code);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.resetChart();
        } finally {
            fragment.dismissLoading();
        }
    }
}
