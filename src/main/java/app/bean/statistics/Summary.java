/*
 * Base for the statistics beans: a start date, end date and statistical date as plain strings,
 * plus a Double total. Both constructors store values as given, with no parsing or range check.
 * Subclasses add their own figures beside the total rather than deriving it.
 */
package app.bean.statistics;

import java.io.Serializable;

/**
 * <p>Title: Summary</p>
 * <p>Description: 统计数据</p>
 */
public class Summary implements Serializable {

    /**
     * A fixed id keeps serialized data readable across recompiles while the fields stay
     * compatible; subclasses such as SalesSummary declare their own.
     */
    private static final long serialVersionUID = -2954498381014557842L;
    /**
     * 开始时间
     */
    private String startDate;
    /**
     * 结束时间
     */
    private String endDate;
    /**
     * 统计时间
     */
    private String statisticalDate;
    /**
     * 统计数据汇总
     */
    private Double sumCount;

    public Summary() {
    }

    /**
     * Subclasses pass null for all three dates when only a total is known, as the list classes'
     * total-and-list constructors do, so any of these getters may return null.
     */
    public Summary(String startDate, String endDate, String statisticalDate, Double sumCount) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.statisticalDate = statisticalDate;
        this.sumCount = sumCount;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStatisticalDate() {
        return statisticalDate;
    }

    public void setStatisticalDate(String statisticalDate) {
        this.statisticalDate = statisticalDate;
    }

    public Double getSumCount() {
        return sumCount;
    }

    public void setSumCount(Double sumCount) {
        this.sumCount = sumCount;
    }
}
