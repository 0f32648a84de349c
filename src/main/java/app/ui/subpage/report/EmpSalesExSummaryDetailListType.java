/*
 * Gson type token that captures List<EmpSalesExSummaryList>. EmpSalesSumLoadListener uses it to
 * parse the "empSalesExSummaryList" array into per-date employee sales rows.
 */
package app.ui.subpage.report;

import app.bean.statistics.EmpSalesExSummaryList;

import java.util.List;

class EmpSalesExSummaryDetailListType extends com.google.gson.reflect.TypeToken<List<EmpSalesExSummaryList>> {
    final EmpSalesSumLoadListener listener;

    EmpSalesExSummaryDetailListType(EmpSalesSumLoadListener listener) {
        super();
        this.listener = listener;
    }
}
