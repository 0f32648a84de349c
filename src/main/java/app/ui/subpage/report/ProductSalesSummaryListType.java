package app.ui.subpage.report;

import app.bean.statistics.ProductSalesExSummary;

import java.util.List;

/**
 * Fixes the generic argument List<ProductSalesExSummary>; its b() result is passed to gson.a.
 */
class ProductSalesSummaryListType extends com.d.a.c.a_2<List<ProductSalesExSummary>> {
    final ProductStatisticsLoadListener listener;

    ProductSalesSummaryListType(ProductStatisticsLoadListener listener) {
        super();
        this.listener = listener;
    }
}
