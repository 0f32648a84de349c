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
    public void onResponse(String str) {
        Log.d("main", "salse service sum \n" + str);
        try {
            if (!DataUtils.isEmpty(str)) {
                JSONObject jSONObject = new JSONObject(str);
                this.fragment.checkAutoLogout(jSONObject);
                if (jSONObject.getString("success").equals("true")) {
                    JSONObject jSONObject2 = new JSONObject(jSONObject.getString("obj"));
                    List list = this.fragment.gson.fromJson(jSONObject2.getString("label"),new LabelListTypeToken(this).getType());
                    List<Double> list2 = this.fragment.gson.fromJson(jSONObject2.getString("percent"), new PercentListTypeToken(this).getType());
                    Double d = this.fragment.gson.fromJson(jSONObject2.getString("sumCount"), Double.class);
                    List<ProductSalesExSummaryList> list3 = this.fragment.gson.fromJson(jSONObject2.getString("productSalesExSummaryList"), new ProductSummaryListTypeToken(this).getType());
                    if (this.fragment.summaries != null) {
                        this.fragment.summaries.clear();
                    }
                    int i = 0;
                    if (list != null && list.size() > 0) {
                        for (ProductSalesExSummaryList productSalesExSummaryList : list3) {
                            List<ProductSalesExSummary> productSalesExSummarys = productSalesExSummaryList.getProductSalesExSummarys();
                            for (ProductSalesExSummary productSalesExSummary : productSalesExSummarys) {
                                if (i < 4 && productSalesExSummary.getSalesTimes() != null && productSalesExSummary.getSalesTimes().intValue() != 0) {
                                    this.fragment.summaries.add(productSalesExSummary);
                                    i++;
                                }
                            }
                        }
                    }
                    if (d.doubleValue() == 0.0d) {
                        list = null;
                    }
                    this.fragment.adapter.setItems(this.fragment.summaries);
                    this.fragment.adapter.notifyDataSetChanged();
                    this.fragment.showChart(list, list2, "总计", String.valueOf(d));
                } else {
                    this.fragment.resetChart();
                    String string = jSONObject.getString("msg");
                    if (!DataUtils.isEmpty(string)) {
                        DialogHelper.showToast(this.fragment.getActivity(), string);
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
