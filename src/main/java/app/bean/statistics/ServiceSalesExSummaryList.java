/*
 * Bundles a list of ServiceSalesExSummary entries with Summary's date range and total. The total
 * is whatever the caller passes and is not derived from the list. The list stays null under the
 * no-argument and four-argument constructors.
 */
package app.bean.statistics;

import java.util.List;

/**
 * <p>Title: ServiceSalesExSummaryList</p>
 * <p>Description:<服务销售扩展列表> </p>
 */
public class ServiceSalesExSummaryList extends Summary {
    private static final long serialVersionUID = 5570838016873850862L;
    private List<ServiceSalesExSummary> serviceSalesExSummarys;

    public ServiceSalesExSummaryList() {
    }

    public ServiceSalesExSummaryList(String startDate, String endDate, String statisticalDate, Double sumCount) {
        super(startDate, endDate, statisticalDate, sumCount);
    }

    /**
     * Sets the three inherited date strings to null and keeps the given list reference, so the
     * caller and this object share one list.
     */
    public ServiceSalesExSummaryList(Double sumCount, List<ServiceSalesExSummary> serviceSalesExSummarys) {
        super(null, null, null, sumCount);
        this.serviceSalesExSummarys = serviceSalesExSummarys;
    }

    public List<ServiceSalesExSummary> getServiceSalesExSummarys() {
        return serviceSalesExSummarys;
    }

    public void setServiceSalesExSummarys(List<ServiceSalesExSummary> serviceSalesExSummarys) {
        this.serviceSalesExSummarys = serviceSalesExSummarys;
    }
}
