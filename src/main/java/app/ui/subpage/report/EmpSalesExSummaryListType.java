/*
 * Gson type token that captures List<EmpSalesExSummary>. EmpStatisticsLoadListener uses it to turn
 * the response's "rows" string into summary objects.
 */
package app.ui.subpage.report;

import app.bean.statistics.EmpSalesExSummary;

import java.util.List;

class EmpSalesExSummaryListType extends com.google.gson.reflect.TypeToken<List<EmpSalesExSummary>> {
    final EmpStatisticsLoadListener listener;

    EmpSalesExSummaryListType(EmpStatisticsLoadListener listener) {
        super();
        this.listener = listener;
    }
}
