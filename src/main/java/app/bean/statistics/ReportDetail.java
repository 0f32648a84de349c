/*
 * Serializable key and value pair for one report line; the value is a boxed Double and may be
 * null.
 */
package app.bean.statistics;

import java.io.Serializable;

/**
 * 报表明细项
 */
public class ReportDetail implements Serializable {

	private String key;
	private Double value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Double getValue() {
		return value;
	}

	public void setValue(Double value) {
		this.value = value;
	}
}
