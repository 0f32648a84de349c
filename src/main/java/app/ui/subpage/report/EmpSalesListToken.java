/*
 * Gson type token for List<EmpSalesExSummaryList>, which EmpSalesResponseListener uses to parse
 * the reply's rows array.
 */
package app.ui.subpage.report;

import app.bean.statistics.EmpSalesExSummaryList;

import java.util.List;

class EmpSalesListToken extends com.google.gson.reflect.TypeToken<List<EmpSalesExSummaryList>> {
    final EmpSalesResponseListener owner;

    EmpSalesListToken(EmpSalesResponseListener owner) {
        this.owner = owner;
    }
}
