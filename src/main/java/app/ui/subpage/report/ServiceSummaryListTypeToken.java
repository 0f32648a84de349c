/*
 * Gson type token that captures List<SalesSummary>, used for the salesSummary array of the service
 * detail response; the owner is stored but not read here.
 */
package app.ui.subpage.report;

import app.bean.statistics.SalesSummary;

import java.util.List;

class ServiceSummaryListTypeToken extends com.google.gson.reflect.TypeToken<List<SalesSummary>> {
    final ServiceDetailResponseListener owner;
    ServiceSummaryListTypeToken(ServiceDetailResponseListener owner) {
        super();
        this.owner=owner;
}
}
