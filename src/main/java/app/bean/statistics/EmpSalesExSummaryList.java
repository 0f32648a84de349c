/*
 * Wraps a list of EmpSalesExSummary entries together with Summary's date range and total. The list
 * and the inherited total are independent, and nothing here sums the entries into sumCount.
 */
package app.bean.statistics;

import java.util.List;

/**
 * <p>Title: EmpSalesExSummaryList</p>
 * <p>Description:<员工销售汇总扩展> </p>
 */
public class EmpSalesExSummaryList extends Summary{
    private static final long serialVersionUID = -7142547419685443245L;
    private List<EmpSalesExSummary> empSalesExSummarys;

    public EmpSalesExSummaryList() {
    }

    public EmpSalesExSummaryList(String startDate, String endDate, String statisticalDate, Double sumCount) {
        super(startDate, endDate, statisticalDate, sumCount);
    }

    /**
     * Leaves all three inherited date strings null and keeps the caller's list reference, so later
     * changes to that list show through the getter.
     */
    public EmpSalesExSummaryList(Double sumCount, List<EmpSalesExSummary> empSalesExSummarys) {
        super(null, null, null, sumCount);
        this.empSalesExSummarys = empSalesExSummarys;
    }

    public List<EmpSalesExSummary> getEmpSalesExSummarys() {
        return empSalesExSummarys;
    }

    public void setEmpSalesExSummarys(List<EmpSalesExSummary> empSalesExSummarys) {
        this.empSalesExSummarys = empSalesExSummarys;
    }
}
