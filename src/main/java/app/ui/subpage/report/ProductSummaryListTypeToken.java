/*
 * Gson type token that captures List<ProductSalesExSummaryList>, used for the grouped product
 * summaries in a product sales response; the owner is stored but not read here.
 */
package app.ui.subpage.report;

import app.bean.statistics.ProductSalesExSummaryList;

import java.util.List;

class ProductSummaryListTypeToken extends com.google.gson.reflect.TypeToken<List<ProductSalesExSummaryList>> {
    final SalesProductResponseListener owner;
    ProductSummaryListTypeToken(SalesProductResponseListener owner) {
        super();
        this.owner=owner;
}
}
