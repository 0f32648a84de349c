/*
 * Records one payment line of an order: the order id, the payment type code and name, the amounts
 * paid, deducted and discounted, an optional member card, the signer fields and two serial
 * numbers. It is a Serializable bean with plain accessors, and its toString prints all seventeen
 * fields.
 */
package app.bean;

import java.io.Serializable;

public class DT_Order_PayAment implements Serializable {
	private String id;
	private String orderId;
	private Double payDed;// 付款金额
	private Double payAmount;// 实付金额
	/**
	 * Kept as a String rather than a Boolean, so callers compare its text.
	 */
	private String isBills;
	private String memCardId;
	/**
	 * The sign fields are independent strings, each set on its own, and nothing in this class
	 * links one to another.
	 */
	private String signEmpId;
	private String signContent;
	/**
	 * A nullable Double stored independently of memCardId.
	 */
	private Double memCardDis;
	private String signJobsId;
	private String signJobsName;
	private String signId;
	private String platPayNo;// 平台流水号
	private String shopSerial;// 流水号

	/**
	 * Code and name are set separately, so nothing here keeps them matching.
	 */
	private String payTypeCode;// 支付方式
	private String payTypeName;// 支付方式名称

	/**
	 * A nullable Double; no relation to payDed or payAmount is computed here.
	 */
	private Double payDedAmount;// 优惠金额

	/**
	 * Prints the fields in a different order from their declaration: the payment type fields come
	 * right after orderId, and shopSerial comes last.
	 */
	@Override
	public String toString() {
		return "DT_Order_PayAment [id=" + id + ", orderId=" + orderId
				+ ", payTypeCode=" + payTypeCode + ", payTypeName="
				+ payTypeName + ", payDed=" + payDed + ", payAmount="
				+ payAmount + ", isBills=" + isBills + ", memCardId="
				+ memCardId + ", signEmpId=" + signEmpId + ", signContent="
				+ signContent + ", memCardDis=" + memCardDis + ", signJobsId="
				+ signJobsId + ", signJobsName=" + signJobsName + ", signId="
				+ signId + ", platPayNo=" + platPayNo + ", payDedAmount="
				+ payDedAmount + ", shopSerial=" + shopSerial + "]";
	}

	public String getShopSerial() {
		return shopSerial;
	}

	public void setShopSerial(String shopSerial) {
		this.shopSerial = shopSerial;
	}

	public String getPlatPayNo() {
		return platPayNo;
	}

	public void setPlatPayNo(String platPayNo) {
		this.platPayNo = platPayNo;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public Double getPayDed() {
		return payDed;
	}

	public void setPayDed(Double payDed) {
		this.payDed = payDed;
	}

	public Double getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(Double payAmount) {
		this.payAmount = payAmount;
	}

	public String getIsBills() {
		return isBills;
	}

	public void setIsBills(String isBills) {
		this.isBills = isBills;
	}

	public String getMemCardId() {
		return memCardId;
	}

	public void setMemCardId(String memCardId) {
		this.memCardId = memCardId;
	}

	public String getSignEmpId() {
		return signEmpId;
	}

	public void setSignEmpId(String signEmpId) {
		this.signEmpId = signEmpId;
	}

	public String getSignContent() {
		return signContent;
	}

	public void setSignContent(String signContent) {
		this.signContent = signContent;
	}

	public Double getMemCardDis() {
		return memCardDis;
	}

	public void setMemCardDis(Double memCardDis) {
		this.memCardDis = memCardDis;
	}

	public String getSignJobsId() {
		return signJobsId;
	}

	public void setSignJobsId(String signJobsId) {
		this.signJobsId = signJobsId;
	}

	public String getSignJobsName() {
		return signJobsName;
	}

	public void setSignJobsName(String signJobsName) {
		this.signJobsName = signJobsName;
	}

	public String getSignId() {
		return signId;
	}

	public void setSignId(String signId) {
		this.signId = signId;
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

	public Double getPayDedAmount() {
		return payDedAmount;
	}

	public void setPayDedAmount(Double payDedAmount) {
		this.payDedAmount = payDedAmount;
	}

}
