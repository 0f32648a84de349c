/*
 * Extends CustomerBean with a user id, shop id, appointment consume count, visit day and a planned
 * visit date kept as a String. Every added field is a nullable wrapper or String, and each
 * accessor passes its value through unchanged.
 */
package app.bean;

import app.bean.service.CustomerBean;

import java.io.Serializable;

public class CustomerExBean extends CustomerBean implements Serializable {
	private String userId;
	private String shopId;
	private Integer appointConsumeTimes;
	private Integer visitDay;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public Integer getAppointConsumeTimes() {
		return appointConsumeTimes;
	}

	public void setAppointConsumeTimes(Integer appointConsumeTimes) {
		this.appointConsumeTimes = appointConsumeTimes;
	}

	public Integer getVisitDay() {
		return visitDay;
	}

	public void setVisitDay(Integer visitDay) {
		this.visitDay = visitDay;
	}

	public String getPlanVisitDate() {
		return planVisitDate;
	}

	public void setPlanVisitDate(String planVisitDate) {
		this.planVisitDate = planVisitDate;
	}
	
	/**
	 * Declared after its accessors, and a String rather than a Long like the date fields in the
	 * other beans.
	 */
	private String planVisitDate;

}
