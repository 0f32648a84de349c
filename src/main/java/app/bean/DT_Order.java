/*
 * Serializable order record holding ids, member and customer details, money amounts and a creation
 * date, plus three nested lists for services, employees and payments. Every accessor is plain
 * field access with no checks or derived values, so an unset field stays null.
 */
package app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单
 */
public class DT_Order implements Serializable {

	private String id;
	private String orderNo;
	/**
	 * shopSerial, userId, billingPersonId, apptId and memCardId have setters but no getters, so
	 * this class only writes them.
	 */
	private String shopSerial;
	private String userId;
	private String billingPersonId;
	private String apptId;
	private String memCardId;
	private String memId;
	private String memNo;
	private String name;
	private String mobile;
	private String gender;
	/**
	 * type and status are codes stored as Strings, so compare them as text, for example
	 * "1".equals(getStatus()), not as numbers.
	 */
	private String type; // 1 会员
	private String status; // 0 待付款 1 已完成 2 签单挂账
	/**
	 * amount and payAmount are boxed Doubles, so unboxing one that was never set throws
	 * NullPointerException.
	 */
	private Double amount;
	private Double payAmount;
	/**
	 * createDate, like the employee list below, has a getter but no setter.
	 */
	private String createDate;
	/**
	 * These lists can be null. setOrderService and setOrderPayAment store the caller's list
	 * itself, so later edits to that list show here.
	 */
	private List<DT_Order_Service> orderService;
	private List<OrderListEmp> orderListEmp;
	private List<DT_Order_PayAment> orderPayAment;

	public String getId() {
		return id;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setShopSerial(String shopSerial) {
		this.shopSerial = shopSerial;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setBillingPersonId(String billingPersonId) {
		this.billingPersonId = billingPersonId;
	}

	public void setApptId(String apptId) {
		this.apptId = apptId;
	}

	public void setMemCardId(String memCardId) {
		this.memCardId = memCardId;
	}

	public String getMemId() {
		return memId;
	}

	public void setMemId(String memId) {
		this.memId = memId;
	}

	public String getMemNo() {
		return memNo;
	}

	public void setMemNo(String memNo) {
		this.memNo = memNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public String getCreateDate() {
		return createDate;
	}

	public List<DT_Order_Service> getOrderService() {
		return orderService;
	}

	public void setOrderService(List<DT_Order_Service> orderService) {
		this.orderService = orderService;
	}

	public List<OrderListEmp> getOrderListEmp() {
		return orderListEmp;
	}

	public List<DT_Order_PayAment> getOrderPayAment() {
		return orderPayAment;
	}

	public void setOrderPayAment(List<DT_Order_PayAment> orderPayAment) {
		this.orderPayAment = orderPayAment;
	}
}
