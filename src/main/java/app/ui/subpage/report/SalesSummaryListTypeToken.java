/*
 * Gson type token that captures List<SalesSummary>, used for the salesSummary array of the
 * recharge detail response; the owner is stored but not read here.
 */
package app.ui.subpage.report;

import app.bean.statistics.SalesSummary;

import java.util.List;

class SalesSummaryListTypeToken extends com.google.gson.reflect.TypeToken<List<SalesSummary>> {
    final RechargeDetailResponseListener owner;
    SalesSummaryListTypeToken(RechargeDetailResponseListener owner) {
        super();
        this.owner=owner;

    }

}
