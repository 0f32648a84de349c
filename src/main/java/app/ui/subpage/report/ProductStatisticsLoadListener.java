/*
 * Fills ProductStatisticsActivity's products from the statistics response and refreshes its list.
 * When the resulting product list is empty, it shows the no-data view. A false success flag toasts
 * the server message, and any parse exception toasts a load-failure notice.
 */
package app.ui.subpage.report;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.bean.statistics.ProductSalesExSummary;
import app.util.DataUtils;

/**
 * 产品销售统计数据加载
 */
class ProductStatisticsLoadListener implements com.android.volley.Response.Listener<String> {
    final ProductStatisticsActivity activity;

    ProductStatisticsLoadListener(ProductStatisticsActivity activity) {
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

            // The activity's auto-logout check runs on the parsed object before the success flag
            // is read.
            activity.checkAutoLogout(jsonObj);

            String success = jsonObj.getString("success");// 执行结果

            if (success.equals("true")) {
                String rows = jsonObj.getString("rows");// 数据集合
                // "rows" is read as a string and then parsed again into a JSONArray.
                JSONArray jsonItems = new JSONArray(rows);

                // Only the first element's productSalesExSummarys is read. An empty rows array
                // empties products and the list. No products shows the empty view.
                if (jsonItems != null && jsonItems.length() > 0) {
                    JSONObject jitem = new JSONObject(jsonItems.get(0)
                            .toString());

                    // products is replaced rather than merged, so the list shows only this
                    // response. refreshList runs in both branches after products has been set.
                    activity.products = activity.gson.fromJson(jitem
                                    .getString("productSalesExSummarys"),
                            new ProductSalesSummaryListType(this).getType());

                    activity.refreshList();
                } else {
                    activity.products = new ArrayList<ProductSalesExSummary>();
                    activity.refreshList();
                }
                if (activity.products.isEmpty()) {
                    activity.showNoData();
                }
            } else {
                String msg = jsonObj.getString("msg");

                if (!DataUtils.isEmpty(msg)) {
                    activity.showToast(msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showToast("数据加载失败");
        } finally {
            // Because this is in finally, it also runs after the early return on an empty
            // response, so the refresh state always ends and any loading dialog is dismissed.
            activity.onRefreshDone();
            if (activity.loadingDialog != null)
                activity.loadingDialog.dismiss();
        }
    }
}
