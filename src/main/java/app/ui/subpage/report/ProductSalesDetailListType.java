/*
 * Subclassing Gson's TypeToken keeps List<SalesSummary> as the generic superclass, so getType()
 * yields the full list type.
 */
package app.ui.subpage.report;

import app.bean.statistics.SalesSummary;

import java.util.List;

class ProductSalesDetailListType extends com.google.gson.reflect.TypeToken<List<SalesSummary>> {
    final ProductSalesDetailLoadListener listener;

    ProductSalesDetailListType(ProductSalesDetailLoadListener listener) {
        super();
        this.listener = listener;
    }
}
