/*
 * Holds one service or goods line of an order as a serializable bean, with quantity, list and paid
 * prices, amounts, pay method, signing data and the employees credited on the line. Through this
 * class's methods, orderId, status and updateDate can be read but not set. signId, signEmpId,
 * signJobsId, signJobsName, memCardId and couponsNo can be set but not read back. The remaining
 * fields have both a getter and a setter.
 */
package app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单服务/商品明细
 */
public class DT_Order_Service implements Serializable {

	private String orderId;
	private String serviceId;
	/**
	 * The code "1" marks a service line. The field is a String, so compare it with equals, not as
	 * a number.
	 */
	private String serviceCode; // 1 服务
	private String projName;
	private String goodName;
	/**
	 * This is a boxed Integer, so it is null when unset, and unboxing it in arithmetic then throws
	 * a NullPointerException.
	 */
	private Integer goodsNum;
	private Double unitPrice;
	private Double payUnitPrice;
	/**
	 * The price, amount and memDis fields are boxed Doubles and follow the same null rule, so
	 * check them before summing lines.
	 */
	private Double amount;
	private Double payAmount;
	private Double memDis;
	private String payTypeCode;
	private String payTypeName;
	private String status;
	private String flag;
	private String updateDate;
	private String signId;
	private String signEmpId;
	private String signJobsId;
	private String signJobsName;
	private String signContent;
	private String memCardId;
	private String couponsNo;
	/**
	 * The setter stores the caller's list and the getter hands back that same list without copying
	 * it. An edit made through either side therefore changes this bean.
	 */
	private List<DT_Order_Service_Emp> orderSeviceEmp;

	public String getOrderId() {
		return orderId;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public String getProjName() {
		return projName;
	}

	public void setProjName(String projName) {
		this.projName = projName;
	}

	public String getGoodName() {
		return goodName;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	public Integer getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(Integer goodsNum) {
		this.goodsNum = goodsNum;
	}

	public Double getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(Double unitPrice) {
		this.unitPrice = unitPrice;
	}

	public Double getPayUnitPrice() {
		return payUnitPrice;
	}

	public void setPayUnitPrice(Double payUnitPrice) {
		this.payUnitPrice = payUnitPrice;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public Double getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(Double payAmount) {
		this.payAmount = payAmount;
	}

	public Double getMemDis() {
		return memDis;
	}

	public void setMemDis(Double memDis) {
		this.memDis = memDis;
	}

	public String getPayTypeCode() {
		return payTypeCode;
	}

	public void setPayTypeCode(String payTypeCode) {
		this.payTypeCode = payTypeCode;
	}

	public String getPayTypeName() {
		return payTypeName;
	}

	public void setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
	}

	public String getStatus() {
		return status;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setSignId(String signId) {
		this.signId = signId;
	}

	public void setSignEmpId(String signEmpId) {
		this.signEmpId = signEmpId;
	}

	public void setSignJobsId(String signJobsId) {
		this.signJobsId = signJobsId;
	}

	public void setSignJobsName(String signJobsName) {
		this.signJobsName = signJobsName;
	}

	public String getSignContent() {
		return signContent;
	}

	public void setSignContent(String signContent) {
		this.signContent = signContent;
	}

	public void setMemCardId(String memCardId) {
		this.memCardId = memCardId;
	}

	public void setCouponsNo(String couponsNo) {
		this.couponsNo = couponsNo;
	}

	public List<DT_Order_Service_Emp> getOrderSeviceEmp() {
		return orderSeviceEmp;
	}

	public void setOrderSeviceEmp(List<DT_Order_Service_Emp> orderSeviceEmp) {
		this.orderSeviceEmp = orderSeviceEmp;
	}
}
