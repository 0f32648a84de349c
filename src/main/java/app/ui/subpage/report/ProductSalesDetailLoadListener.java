/*
 * Builds per-date ReportDetail rows from the product sales detail response and shows the product
 * sale count for the fragment's selected date as the total. It keeps the largest product sale
 * count so the detail adapter can scale its rows. If the success flag is false or parsing throws,
 * it calls the fragment's reset; in the false-flag case it also toasts the server message when
 * present. The loading indicator is dismissed in the finally block, so an empty response hides it
 * too.
 */
package app.ui.subpage.report;

import android.util.Log;

import app.bean.statistics.ReportDetail;
import app.bean.statistics.SalesSummary;
import app.util.DataUtils;
import app.util.DialogHelper;

import java.util.List;

import org.json.JSONObject;

/**
 * 产品销售明细
 */
class ProductSalesDetailLoadListener implements com.android.volley.Response.Listener<String> {
    final SalesSumProductDetailFragment fragment;

    ProductSalesDetailLoadListener(SalesSumProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.d("main", "salse service sum \n" + response);

        try {
            if (!DataUtils.isEmpty(response)) {
                JSONObject jsonObj = new JSONObject(response);

                // The fragment's auto-logout check runs on the parsed object before the success
                // flag is read.
                fragment.checkAutoLogout(jsonObj);

                String success = jsonObj.getString("success");// 执行结果

                if (success.equals("true")) {
                    String obj = jsonObj.getString("obj");
                    JSONObject js = new JSONObject(obj);
                    List<SalesSummary> summary = fragment.gson.fromJson(js.getString("salesSummary"),
                            new ProductSalesDetailListType(this).getType());

                    // i marks whether a row is the first one; that row seeds maxAmount so a
                    // maximum from a previous response is not kept.
                    int i = 0;
                    // The list is reused across loads, so it is cleared before this response's
                    // rows are appended.
                    if (fragment.details != null) {
                        fragment.details.clear();
                    }

                    ReportDetail detail;
                    Double amount = 0.0;

                    for (SalesSummary item : summary) {
                        if (i > 0) {
                            if (fragment.maxAmount < item.getProductSaleCount())
                                fragment.maxAmount = item.getProductSaleCount();
                        } else {
                            fragment.maxAmount = item.getProductSaleCount();
                        }

                        detail = new ReportDetail();
                        detail.setKey(item.getStatisticalDate());
                        detail.setValue(item.getProductSaleCount());

                        // A row counts toward the total only when fragment.date starts with its
                        // key. The last matching row wins, and with no match the total stays 0.0.
                        amount = fragment.date.startsWith(item.getStatisticalDate()) ?
                                item.getProductSaleCount() : amount;

                        fragment.details.add(detail);
                        i++;
                    }

                    // 显示合计
                    fragment.showTotalAmount(amount);

                    // The adapter gets the new maximum and the rebuilt list before
                    // notifyDataSetChanged redraws it.
                    fragment.detailAdapter.setMaxValue(fragment.maxAmount);
                    fragment.detailAdapter.setItems(fragment.details);
                    fragment.detailAdapter.notifyDataSetChanged();
                } else {
                    fragment.reset();

                    String msg = jsonObj.getString("msg");

                    if (!DataUtils.isEmpty(msg)) {
                        DialogHelper.showToast(fragment.getActivity(), msg);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.reset();
        } finally {
            fragment.dismissLoading();
        }
    }
}
