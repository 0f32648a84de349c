/*
 * Gson type token for List<ServiceSalesExSummary>, which ServiceStatisticsResponseListener uses to
 * parse the serviceSalesExSummarys field.
 */
package app.ui.subpage.report;

import app.bean.statistics.ServiceSalesExSummary;

import java.util.List;

class ServiceSummaryListToken extends com.google.gson.reflect.TypeToken<List<ServiceSalesExSummary>> {
    final ServiceStatisticsResponseListener owner;

    ServiceSummaryListToken(ServiceStatisticsResponseListener owner) {
        this.owner = owner;
    }
}
