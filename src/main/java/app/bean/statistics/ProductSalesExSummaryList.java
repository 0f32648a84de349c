/*
 * Bundles a list of ProductSalesExSummary entries with Summary's date range and total. The total
 * is stored as passed, never computed from the list, and the list may be null when built by the
 * no-argument or four-argument constructor.
 */
package app.bean.statistics;

import java.util.List;

/**
 * <p>Title: ProductSalesExSummaryList</p>
 * <p>Description:<商品销售数据扩展列表> </p>
 */
public class ProductSalesExSummaryList extends Summary {

	private static final long serialVersionUID = 8763840751722602567L;
	private List<ProductSalesExSummary> productSalesExSummarys;

    public ProductSalesExSummaryList() {
    }

    public ProductSalesExSummaryList(String startDate, String endDate, String statisticalDate, Double sumCount) {
        super(startDate, endDate, statisticalDate, sumCount);
    }

    /**
     * Passes null for start, end and statistical date, so those getters return null until set; the
     * list is held by reference, not copied.
     */
    public ProductSalesExSummaryList(Double sumCount, List<ProductSalesExSummary> productSalesExSummarys) {
        super(null, null, null, sumCount);
        this.productSalesExSummarys = productSalesExSummarys;
    }

    public List<ProductSalesExSummary> getProductSalesExSummarys() {
        return productSalesExSummarys;
    }

    public void setProductSalesExSummarys(List<ProductSalesExSummary> productSalesExSummarys) {
        this.productSalesExSummarys = productSalesExSummarys;
    }
}
