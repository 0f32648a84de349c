/*
 * Holds one shop's sales breakdown on top of Summary's date range and total. The sale total and
 * the product, service, recharge and card amounts are Double. Each of the latter four has an
 * Integer share. All values are stored exactly as set. No code here computes the shares from the
 * amounts, checks that they fall in a range, or checks that the amounts add up to the sale total.
 */
package app.bean.statistics;

/**
 * <p>Title: SalesSummary</p>
 * <p>Description: 销售统计</p>
 */
public class SalesSummary extends Summary {

    private static final long serialVersionUID = 8602614767125047515L;
    /**
     * 门店ID
     */
    private String shopId;
    /**
     * 销售总金额
     */
    private Double saleCount;
    /**
     * 消耗产品金额
     */
    private Double productSaleCount;
    /**
     * 消耗项目金额
     */
    private Double serviceSaleCount;
    /**
     * 销售充值金额
     */
    private Double rechargeSaleCount;
    /**
     * 销售卡金额
     */
    private Double sellcardSaleCount;
    /**
     * 产品占比
     */
    private Integer productSalePercent;
    /**
     * 项目占比
     */
    private Integer serviceSalePercent;
    /**
     * 充值占比
     */
    private Integer rechargeSalePercent;
    /**
     * 开卡占比
     */
    private Integer sellcardSalePercent;


    public SalesSummary() {
    }

    /**
     * Fills only the inherited dates and sumCount; the shop id, every amount and every share stay
     * null until set.
     */
    public SalesSummary(String startDate, String endDate, String statisticalDate, Double sumCount) {
        super(startDate, endDate, statisticalDate, sumCount);
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * saleCount is a separate field from the inherited sumCount; setting one never changes the
     * other, so both must be set if both are read.
     */
    public Double getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(Double saleCount) {
        this.saleCount = saleCount;
    }

    public Double getProductSaleCount() {
        return productSaleCount;
    }

    public void setProductSaleCount(Double productSaleCount) {
        this.productSaleCount = productSaleCount;
    }

    public Double getServiceSaleCount() {
        return serviceSaleCount;
    }

    public void setServiceSaleCount(Double serviceSaleCount) {
        this.serviceSaleCount = serviceSaleCount;
    }

    public Double getRechargeSaleCount() {
        return rechargeSaleCount;
    }

    public void setRechargeSaleCount(Double rechargeSaleCount) {
        this.rechargeSaleCount = rechargeSaleCount;
    }

    public Double getSellcardSaleCount() {
        return sellcardSaleCount;
    }

    public void setSellcardSaleCount(Double sellcardSaleCount) {
        this.sellcardSaleCount = sellcardSaleCount;
    }

    /**
     * The shares are whole numbers in an Integer, so any fraction a caller computed is lost before
     * it is stored, and an unset share reads as null.
     */
    public Integer getProductSalePercent() {
        return productSalePercent;
    }

    public void setProductSalePercent(Integer productSalePercent) {
        this.productSalePercent = productSalePercent;
    }

    public Integer getServiceSalePercent() {
        return serviceSalePercent;
    }

    public void setServiceSalePercent(Integer serviceSalePercent) {
        this.serviceSalePercent = serviceSalePercent;
    }

    public Integer getRechargeSalePercent() {
        return rechargeSalePercent;
    }

    public void setRechargeSalePercent(Integer rechargeSalePercent) {
        this.rechargeSalePercent = rechargeSalePercent;
    }

    public Integer getSellcardSalePercent() {
        return sellcardSalePercent;
    }

    public void setSellcardSalePercent(Integer sellcardSalePercent) {
        this.sellcardSalePercent = sellcardSalePercent;
    }
}
