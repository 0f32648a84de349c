/*
 * Holds one product's sales count and amount under its id, plus Summary's date range and total.
 * The per-product fields are independent of the inherited sumCount, and nothing here checks or
 * derives either.
 */
package app.bean.statistics;

/**
 * <p>Title: ProductSalesSummary</p>
 * <p>Description: 商品销售</p>
 */
public class ProductSalesSummary extends Summary {

    private static final long serialVersionUID = 4697502072744442391L;
    /**
     * 产品ID
     */
    private String productId;
    /**
     * 销售次数
     */
    private Integer salesTimes;
    /**
     * 销售金额
     */
    private Double salesCount;

    public ProductSalesSummary() {
    }

    /**
     * Fills only the inherited Summary fields; productId, salesTimes and salesCount stay null
     * until their setters are called.
     */
    public ProductSalesSummary(String startDate, String endDate, String statisticalDate, Double sumCount) {
        super(startDate, endDate, statisticalDate, sumCount);
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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
