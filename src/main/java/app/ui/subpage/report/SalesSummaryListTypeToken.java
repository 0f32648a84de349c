package app.ui.subpage.report;

import app.bean.statistics.SalesSummary;

import java.util.List;

class SalesSummaryListTypeToken extends com.d.a.c.a_2<List<SalesSummary>> {
    final RechargeDetailResponseListener owner;
    SalesSummaryListTypeToken(RechargeDetailResponseListener owner) {
        super();
        this.owner=owner;

    }

}
