/*
 * Serializable summary of per-date lists (date labels, Double amounts, Integer counts) and their
 * total. The lists are set only by the four-argument constructor, which does not check that their
 * lengths match; only sumCount has a getter and setter.
 */
package app.bean.statistics;

import java.io.Serializable;
import java.util.List;

/**
 * 统计汇总: amounts and counts per date, and their total.
 */
public class StatisticalSummary implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<String> dates;
	private List<Double> counts;
	private List<Integer> times;
	private Double sumCount;

	public StatisticalSummary() {
	}

	public StatisticalSummary(List<String> dates, List<Double> counts, List<Integer> times, Double sumCount) {
		this.dates = dates;
		this.counts = counts;
		this.times = times;
		this.sumCount = sumCount;
	}

	public Double getSumCount() {
		return sumCount;
	}

	public void setSumCount(Double sumCount) {
		this.sumCount = sumCount;
	}
}
