/*
 * Extends ProductSalesSummary with a product name, so one object carries a product's id, name,
 * sales count and amount plus the inherited date range and total; both constructors only forward
 * to the parent.
 */
package app.bean.statistics;

/**
 * <p>Title: ProductSalesExSummary</p>
 * <p>Description: 商品销售扩展</p>
 */
public class ProductSalesExSummary extends ProductSalesSummary {

    private static final long serialVersionUID = -1516692825400314084L;
    private String productName;

    public ProductSalesExSummary() {
    }

    public ProductSalesExSummary(String startDate, String endDate, String statisticalDate, Double sumCount) {
        super(startDate, endDate, statisticalDate, sumCount);
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }


}
