/*
 * Holds one service's sales count and amount under its id, plus Summary's date range and total.
 * The per-service fields are stored as set and are not linked to the inherited sumCount.
 */
package app.bean.statistics;

/**
 * <p>Title: ServiceSalesSummary</p>
 * <p>Description: 服务销售</p>
 */
public class ServiceSalesSummary extends Summary {
    private static final long serialVersionUID = 1761506237870616453L;
    /**
     * 服务ID
     */
    private String serviceId;
    /**
     * 销售次数
     */
    private Integer salesTimes;
    /**
     * 销售金额
     */
    private Double salesCount;

    public ServiceSalesSummary() {
    }

    /**
     * Fills only the inherited Summary fields; serviceId, salesTimes and salesCount remain null
     * until their setters run.
     */
    public ServiceSalesSummary(String startDate, String endDate, String statisticalDate, Double sumCount) {
        super(startDate, endDate, statisticalDate, sumCount);
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public Integer getSalesTimes() {
        return salesTimes;
    }

    public void setSalesTimes(Integer salesTimes) {
        this.salesTimes = salesTimes;
    }

    public Double getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(Double salesCount) {
        this.salesCount = salesCount;
    }
}
