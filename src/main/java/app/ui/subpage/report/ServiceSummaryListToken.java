package app.ui.subpage.report;

import app.bean.statistics.ServiceSalesExSummary;

import java.util.List;

class ServiceSummaryListToken extends com.d.a.c.a_2<List<ServiceSalesExSummary>> {
    final ServiceStatisticsResponseListener owner;

    ServiceSummaryListToken(ServiceStatisticsResponseListener owner) {
        this.owner = owner;
    }
}
