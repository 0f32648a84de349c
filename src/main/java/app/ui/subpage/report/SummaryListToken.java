/*
 * Gson type token for List<ServiceSalesExSummaryList>, which SalesSumServiceListener uses to parse
 * the serviceSalesExSummaryList field.
 */
package app.ui.subpage.report;

import app.bean.statistics.ServiceSalesExSummaryList;

import java.util.List;

class SummaryListToken extends com.google.gson.reflect.TypeToken<List<ServiceSalesExSummaryList>> {
    final SalesSumServiceListener owner;

    SummaryListToken(SalesSumServiceListener owner) {
        this.owner = owner;
    }
}
