/*
 * Pairs a pay-type code with its payTypeDed value. The code can only be read here, while the value
 * can be read and set.
 */
package app.bean;

import java.io.Serializable;

/**
 * 支付方式扣率
 */
public class DT_PayTypeDed implements Serializable {

	private String payTypeCode;
	private Double payTypeDed;

	public String getPayTypeCode() {
		return payTypeCode;
	}

	public Double getPayTypeDed() {
		return payTypeDed;
	}

	public void setPayTypeDed(Double payTypeDed) {
		this.payTypeDed = payTypeDed;
	}
}
