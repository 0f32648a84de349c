/*
 * Adds a list of SalesSummary entries to StatisticalSummary and keeps its own private sumCount
 * instead of the inherited one.
 */
package app.bean.statistics;

import java.util.List;

/**
 * <p>Title: StatisticalSalesSummary</p>
 * <p>Description:<销售汇总> </p>
 */
public class StatisticalSalesSummary extends StatisticalSummary{

    private static final long serialVersionUID = 7730846577384780626L;
    private List<SalesSummary> salesSummary;
    private Double sumCount;

    public StatisticalSalesSummary() {
    }

    public StatisticalSalesSummary(List<String> dates, List<Double> counts, List<Integer> times, Double sumCount) {
        super(dates, counts, times, sumCount);
    }


    public List<SalesSummary> getSalesSummary() {
        return salesSummary;
    }

    public void setSalesSummary(List<SalesSummary> salesSummary) {
        this.salesSummary = salesSummary;
    }

    /**
     * Overrides the inherited accessor to read this class's own field, so any call through a
     * StatisticalSummary reference also reaches this field, and setSumCount below writes it.
     */
    @Override
    public Double getSumCount() {
        return sumCount;
    }

    @Override
    public void setSumCount(Double sumCount) {
        this.sumCount = sumCount;
    }
}
