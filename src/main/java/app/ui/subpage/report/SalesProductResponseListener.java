/*
 * Turns the product sales summary response into a chart and a short product list for the fragment.
 * After the auto-logout check, a success flag leads to parsing four fields of obj: labels,
 * percents, the total and the grouped product summaries. It then fills the fragment's summaries
 * and hands labels, percents and the total to showChart. A failure flag or any exception clears
 * the chart instead, and the loading indicator is dismissed on every path.
 */
package app.ui.subpage.report;

import android.util.Log;

import app.bean.statistics.ProductSalesExSummary;
import app.bean.statistics.ProductSalesExSummaryList;
import app.util.DataUtils;
import app.util.DialogHelper;

import java.util.List;

import org.json.JSONObject;

class SalesProductResponseListener implements com.android.volley.Response.Listener<String> {
    final SalesSumProductFragment fragment;

    SalesProductResponseListener(SalesSumProductFragment salesSumProductFragment) {
        this.fragment = salesSumProductFragment;
    }

    @Override
    public void onResponse(String response) {
        Log.d("main", "salse service sum \n" + response);
        try {
            if (!DataUtils.isEmpty(response)) {
                JSONObject json = new JSONObject(response);
                this.fragment.checkAutoLogout(json);
                if (json.getString("success").equals("true")) {
                    // obj holds JSON as a string, so it is parsed again; a missing field throws
                    // and ends in resetChart().
                    JSONObject result = new JSONObject(json.getString("obj"));
                    List labels = this.fragment.gson.fromJson(result.getString("label"),new LabelListTypeToken(this).getType());
                    List<Double> percents = this.fragment.gson.fromJson(result.getString("percent"), new PercentListTypeToken(this).getType());
                    Double sumCount = this.fragment.gson.fromJson(result.getString("sumCount"), Double.class);
                    List<ProductSalesExSummaryList> productSummaryLists = this.fragment.gson.fromJson(result.getString("productSalesExSummaryList"), new ProductSummaryListTypeToken(this).getType());
                    if (this.fragment.summaries != null) {
                        this.fragment.summaries.clear();
                    }
                    int i = 0;
                    // Products are collected only when labels exist. i counts across all groups,
                    // so at most four products with a non-null, non-zero salesTimes are kept, in
                    // response order. E.g. groups with 3 and 5 qualifying items yield those 3 plus
                    // the first one of the second group.
                    if (labels != null && labels.size() > 0) {
                        for (ProductSalesExSummaryList productSalesExSummaryList : productSummaryLists) {
                            List<ProductSalesExSummary> productSalesExSummarys = productSalesExSummaryList.getProductSalesExSummarys();
                            for (ProductSalesExSummary productSalesExSummary : productSalesExSummarys) {
                                if (i < 4 && productSalesExSummary.getSalesTimes() != null && productSalesExSummary.getSalesTimes().intValue() != 0) {
                                    this.fragment.summaries.add(productSalesExSummary);
                                    i++;
                                }
                            }
                        }
                    }
                    // A zero total sends null labels to showChart, while the collected products
                    // are still listed; a null total throws here and ends in resetChart().
                    if (sumCount.doubleValue() == 0.0d) {
                        labels = null;
                    }
                    this.fragment.adapter.setItems(this.fragment.summaries);
                    this.fragment.adapter.notifyDataSetChanged();
                    // The total is shown as the text of a double, e.g. 12 becomes "12.0".
                    this.fragment.showChart(labels, percents, "总计", String.valueOf(sumCount));
                } else {
                    this.fragment.resetChart();
                    String msg = json.getString("msg");
                    if (!DataUtils.isEmpty(msg)) {
                        DialogHelper.showToast(this.fragment.getActivity(), msg);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.fragment.resetChart();
        } finally {
            this.fragment.dismissLoading();
        }
    }
}
