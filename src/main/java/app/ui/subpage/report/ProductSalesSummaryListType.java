/*
 * Gson type token that captures List<ProductSalesExSummary>. It is used to parse the
 * "productSalesExSummarys" array taken from the first response row.
 */
package app.ui.subpage.report;

import app.bean.statistics.ProductSalesExSummary;

import java.util.List;

class ProductSalesSummaryListType extends com.google.gson.reflect.TypeToken<List<ProductSalesExSummary>> {
    final ProductStatisticsLoadListener listener;

    ProductSalesSummaryListType(ProductStatisticsLoadListener listener) {
        super();
        this.listener = listener;
    }
}
