/*
 * Groups employee sales at two levels on top of StatisticalSummary. sumList is a flat list of
 * EmpSalesExSummary. empSalesExSummaryList is a list of EmpSalesExSummaryList, each wrapping its
 * own total and its own list of EmpSalesExSummary. Nothing here keeps the two levels consistent
 * with each other.
 */
package app.bean.statistics;

import java.util.List;

/**
 * <p>Title: StatisticalEmpSalesExSummaryList</p>
 * <p>Description:<员工销售扩展列表汇总> </p>
 */
public class StatisticalEmpSalesExSummaryList extends StatisticalSummary {
    private static final long serialVersionUID = -6413394592816734661L;

    /**
     * 员工销售汇总
     */
    private List<EmpSalesExSummary> sumList;
    /**
     * 员工销售每日汇总
     */
    private List<EmpSalesExSummaryList> empSalesExSummaryList;

    public StatisticalEmpSalesExSummaryList() {
    }

    public StatisticalEmpSalesExSummaryList(List<String> dates, List<Double> counts, List<Integer> times, Double sumCount) {
        super(dates, counts, times, sumCount);
    }

    /**
     * Implicitly calls StatisticalSummary's no-argument constructor, so the inherited dates,
     * counts, times and total are left as that constructor leaves them; both lists are kept by
     * reference.
     */
    public StatisticalEmpSalesExSummaryList(List<EmpSalesExSummary> sumList, List<EmpSalesExSummaryList> empSalesExSummaryList) {
        this.sumList = sumList;
        this.empSalesExSummaryList = empSalesExSummaryList;
    }

    public List<EmpSalesExSummary> getSumList() {
        return sumList;
    }

    public void setSumList(List<EmpSalesExSummary> sumList) {
        this.sumList = sumList;
    }

    public List<EmpSalesExSummaryList> getEmpSalesExSummaryList() {
        return empSalesExSummaryList;
    }

    public void setEmpSalesExSummaryList(List<EmpSalesExSummaryList> empSalesExSummaryList) {
        this.empSalesExSummaryList = empSalesExSummaryList;
    }
}
