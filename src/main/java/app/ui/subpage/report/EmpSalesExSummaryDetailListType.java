package app.ui.subpage.report;

import app.bean.statistics.EmpSalesExSummaryList;

import java.util.List;

/**
 * Fixes the generic argument List<EmpSalesExSummaryList>; its b() result is passed to gson.a.
 */
class EmpSalesExSummaryDetailListType extends com.d.a.c.a_2<List<EmpSalesExSummaryList>> {
    final EmpSalesSumLoadListener listener;

    EmpSalesExSummaryDetailListType(EmpSalesSumLoadListener listener) {
        super();
        this.listener = listener;
    }
}
