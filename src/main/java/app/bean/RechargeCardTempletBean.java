/*
 * Defines a recharge card template: name, type, validity period, discount, and the limits for
 * opening, recharging and largess. Every field except id can be set. largessOpen has a setter but
 * no getter, and id has only a getter.
 */
package app.bean;

import java.io.Serializable;

/**
 * 充值卡模板
 */
public class RechargeCardTempletBean implements Serializable {

	private String id;
	private String name;
	private Integer type; // 1 电子卡
	/**
	 * The period is counted in months, and 0 means no limit. Expiry math must therefore treat 0 as
	 * never expiring rather than as zero months.
	 */
	private Integer period; // 有效期(月), 0 不限
	private Double discount;
	private Double openLimit;
	private Double rechargeLimit;
	private Double largessLimit;
	private Integer largessOpen;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getPeriod() {
		return period;
	}

	public void setPeriod(Integer period) {
		this.period = period;
	}

	public Double getDiscount() {
		return discount;
	}

	public void setDiscount(Double discount) {
		this.discount = discount;
	}

	public Double getOpenLimit() {
		return openLimit;
	}

	public void setOpenLimit(Double openLimit) {
		this.openLimit = openLimit;
	}

	public Double getRechargeLimit() {
		return rechargeLimit;
	}

	public void setRechargeLimit(Double rechargeLimit) {
		this.rechargeLimit = rechargeLimit;
	}

	public Double getLargessLimit() {
		return largessLimit;
	}

	public void setLargessLimit(Double largessLimit) {
		this.largessLimit = largessLimit;
	}

	public void setLargessOpen(Integer largessOpen) {
		this.largessOpen = largessOpen;
	}
}
