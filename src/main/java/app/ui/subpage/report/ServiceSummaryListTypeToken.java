package app.ui.subpage.report;

import app.bean.statistics.SalesSummary;

import java.util.List;

class ServiceSummaryListTypeToken extends com.d.a.c.a_2<List<SalesSummary>> {
    final ServiceDetailResponseListener owner;
    ServiceSummaryListTypeToken(ServiceDetailResponseListener owner) {
        super();
        this.owner=owner;
}
}
