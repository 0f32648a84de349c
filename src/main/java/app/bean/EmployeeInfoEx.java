/*
 * Extends EmployeeInfo with rank, sales figures and the ids and dates of a sale. These extra
 * values are typed Integer and Double, unlike the all-String base, and stay null until set.
 * toString prints the extension fields, then every value again through its getter, then class and
 * hash information and the base class's own toString.
 */
package app.bean;

import java.io.Serializable;

public class EmployeeInfoEx extends EmployeeInfo implements Serializable {
	/**
	 * Boxed, so it stays null until set. Unboxing it to an int, for example when sorting by rank,
	 * throws NullPointerException for an unset employee.
	 */
	private Integer rank;// 排名

	/**
	 * sales and preSales are boxed Doubles. A difference such as sales minus preSales needs both
	 * set, otherwise unboxing null throws NullPointerException.
	 */
	private Double sales;// 当前实绩
	private Double preSales;// 上次实绩（实绩计算范围自定，
	private String serviceId;// 消费记名服务ID
	private String cardConsumeId;// 卡消费ID
	/**
	 * Dates of the sale record, kept apart from the inherited createDate and updateDate that
	 * belong to the employee record itself.
	 */
	private String saleCreateDate;

	private String saleUpdateDate;

	/**
	 * Each extension field appears twice, once read directly and once through its getter, with the
	 * same value because the getters just return the fields. hashCode() comes from Object, since
	 * neither class overrides it, so the printed value differs between otherwise equal instances
	 * and between runs.
	 */
	@Override
	public String toString() {
		return "EmployeeInfoEx [rank=" + rank + ", sales=" + sales + ", preSales=" + preSales + ", serviceId="
				+ serviceId + ", cardConsumeId=" + cardConsumeId + ", saleCreateDate=" + saleCreateDate
				+ ", saleUpdateDate=" + saleUpdateDate + ", getRank()=" + getRank() + ", getSales()=" + getSales()
				+ ", getPreSales()=" + getPreSales() + ", getServiceId()=" + getServiceId() + ", getCardConsumeId()="
				+ getCardConsumeId() + ", getSaleCreateDate()=" + getSaleCreateDate() + ", getSaleUpdateDate()="
				+ getSaleUpdateDate() + ", getId()=" + getId() + ", getEmpId()=" + getEmpId() + ", getEmpGender()="
				+ getEmpGender() + ", getShopSerial()=" + getShopSerial() + ", getEmpMobile()=" + getEmpMobile()
				+ ", getEmpHeadImgUrl()=" + getEmpHeadImgUrl() + ", getEmpName()=" + getEmpName() + ", getApptStatus()="
				+ getApptStatus() + ", getUserId()=" + getUserId() + ", getNickName()=" + getNickName()
				+ ", getApptStartTime()=" + getApptStartTime() + ", getApptEndTime()=" + getApptEndTime()
				+ ", getApptInterval()=" + getApptInterval() + ", getCreateDate()=" + getCreateDate()
				+ ", getUpdateDate()=" + getUpdateDate() + ", getEmpStatus()=" + getEmpStatus() + ", getJobsId()="
				+ getJobsId() + ", getJobsName()=" + getJobsName() + ", getSalary()=" + getSalary()
				+ ", getApptCount()=" + getApptCount() + ", getOrderCount()=" + getOrderCount() + ", getClass()="
				+ getClass() + ", hashCode()=" + hashCode() + ", toString()=" + super.toString() + "]";
	}

	public Integer getRank() {
		return rank;
	}

	public void setRank(Integer rank) {
		this.rank = rank;
	}

	public Double getSales() {
		return sales;
	}

	public void setSales(Double sales) {
		this.sales = sales;
	}

	public Double getPreSales() {
		return preSales;
	}

	public void setPreSales(Double preSales) {
		this.preSales = preSales;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getCardConsumeId() {
		return cardConsumeId;
	}

	public void setCardConsumeId(String cardConsumeId) {
		this.cardConsumeId = cardConsumeId;
	}

	public String getSaleCreateDate() {
		return saleCreateDate;
	}

	public void setSaleCreateDate(String saleCreateDate) {
		this.saleCreateDate = saleCreateDate;
	}

	public String getSaleUpdateDate() {
		return saleUpdateDate;
	}

	public void setSaleUpdateDate(String saleUpdateDate) {
		this.saleUpdateDate = saleUpdateDate;
	}

}
