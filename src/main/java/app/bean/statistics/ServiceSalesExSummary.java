/*
 * Extends ServiceSalesSummary with a service name, so a single object holds a service's id, name,
 * sales count and amount alongside the inherited date range and total; the constructors only
 * forward to the parent.
 */
package app.bean.statistics;

/**
 * <p>Title: ServiceSalesExSummary</p>
 * <p>Description:<服务销售汇总扩展> </p>
 */
public class ServiceSalesExSummary extends ServiceSalesSummary {

    private static final long serialVersionUID = -5464060377967762773L;
    private String serviceName;

    public ServiceSalesExSummary() {
    }

    public ServiceSalesExSummary(String startDate, String endDate, String statisticalDate, Double sumCount) {
        super(startDate, endDate, statisticalDate, sumCount);
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
