/*
 * Serializable date and amount pair with getters only; busAmount is a boxed Double, so it can be
 * null.
 */
package app.bean;

import java.io.Serializable;

/**
 * 营业趋势 (one day's takings).
 */
public class BusinessTrend implements Serializable {

	private String busDate;
	private Double busAmount;

	public String getBusDate() {
		return busDate;
	}

	public Double getBusAmount() {
		return busAmount;
	}
}
