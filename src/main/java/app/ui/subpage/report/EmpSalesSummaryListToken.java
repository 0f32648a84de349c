/*
 * Gson type token for List<EmpSalesExSummaryList>, which EmpStatisticsResponseListener uses to
 * parse the empSalesExSummaryList field.
 */
package app.ui.subpage.report;

import app.bean.statistics.EmpSalesExSummaryList;

import java.util.List;

class EmpSalesSummaryListToken extends com.google.gson.reflect.TypeToken<List<EmpSalesExSummaryList>> {
    final EmpStatisticsResponseListener owner;

    EmpSalesSummaryListToken(EmpStatisticsResponseListener owner) {
        this.owner = owner;
    }
}
