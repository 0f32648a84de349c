/*
 * Describes one customer reservation entry with its amount, consumption, reservation and visit
 * dates, project text and status values, as a Serializable bean whose accessors only read and
 * write fields.
 */
package app.bean;

import java.io.Serializable;

public class CustomerReseve implements Serializable{
	/**
	 * A nullable Double, so getAmount returns null when the amount was never set.
	 */
	private Double amount;			//消费金额
	private Long completeVisitDate; //完成回访日
	private Long consumeDate;
	private String id;
	private String projectTypeText;
	private Long reserveDate;
	private String reserveId;
	/**
	 * A primitive int, so an unset status reads as 0; statusText holds the matching description,
	 * and nothing here keeps the two in step.
	 */
	private int status;					//当前状态
	private String statusText; 		//状态描述
	/**
	 * Kept separately from status, and also reads as 0 when never set.
	 */
	private int tabStatus;					//状态值
	/**
	 * A String, while the other dates here are Long, so callers must format or parse it
	 * themselves.
	 */
	private String visitDate;
	
	public Long getCompleteVisitDate() {
		return completeVisitDate;
	}
	public void setCompleteVisitDate(Long completeVisitDate) {
		this.completeVisitDate = completeVisitDate;
	}
	public String getReserveId() {
		return reserveId;
	}
	public void setReserveId(String reserveId) {
		this.reserveId = reserveId;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public Long getReserveDate() {
		return reserveDate;
	}
	public void setReserveDate(Long reserveDate) {
		this.reserveDate = reserveDate;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getStatusText() {
		return statusText;
	}
	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}
	public Long getConsumeDate() {
		return consumeDate;
	}
	public void setConsumeDate(Long consumeDate) {
		this.consumeDate = consumeDate;
	}
	public Double getAmount() {
		return amount;
	}
	public void setAmount(Double amount) {
		this.amount = amount;
	}
	public String getVisitDate() {
		return visitDate;
	}
	public void setVisitDate(String visitDate) {
		this.visitDate = visitDate;
	}
	public int getTabStatus() {
		return tabStatus;
	}
	public void setTabStatus(int tabStatus) {
		this.tabStatus = tabStatus;
	}
	public String getProjectTypeText() {
		return projectTypeText;
	}
	public void setProjectTypeText(String projectTypeText) {
		this.projectTypeText = projectTypeText;
	}

}
