/*
 * Holds one recharge card issued to a member: its serial, template, owner, shop, type, balance,
 * credit, recharge count, usable flag and dates. genCode picks the number to show for the card.
 * Setters exist for serial, template, member, shop, balance and usable; the remaining fields,
 * including the nested LeaguerBean and every date, are read-only through this class.
 */
package app.bean;

import java.io.Serializable;

/**
 * 充值卡记录
 */
public class RechargeCardRecordBean implements Serializable {

	private String id;
	private String cardSerial;
	private String templetId;
	private String memberId;
	private String shopId;
	private LeaguerBean leaguer;
	/**
	 * Type 1 marks an electronic card. Other values are not defined in this class.
	 */
	private Integer type; // 1 电子卡
	private Double balance;
	private Double credit;
	private Integer rechargeCount;
	private Integer usable;
	private String buyDate;
	private String firstUseDate;
	private String endDate;
	private String createDate;
	private String updateDate;

	public String getId() {
		return id;
	}

	public String getCardSerial() {
		return cardSerial;
	}

	public void setCardSerial(String cardSerial) {
		this.cardSerial = cardSerial;
	}

	public String getTempletId() {
		return templetId;
	}

	public void setTempletId(String templetId) {
		this.templetId = templetId;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public LeaguerBean getLeaguer() {
		return leaguer;
	}

	public Integer getType() {
		return type;
	}

	public Double getBalance() {
		return balance;
	}

	public void setBalance(Double balance) {
		this.balance = balance;
	}

	public Double getCredit() {
		return credit;
	}

	public Integer getRechargeCount() {
		return rechargeCount;
	}

	public Integer getUsable() {
		return usable;
	}

	public void setUsable(Integer usable) {
		this.usable = usable;
	}

	public String getBuyDate() {
		return buyDate;
	}

	public String getFirstUseDate() {
		return firstUseDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	/**
	 * 卡号: the serial of a physical card, else the record id (an electronic card has no serial).
	 */
	public String genCode() {
		// A null or zero-length serial falls back to the id; for example, cardSerial "0012" gives
		// "0012", while a null serial gives the id, which may itself be null. Testing for null
		// first keeps length() from throwing.
		return cardSerial != null && cardSerial.length() > 0 ? cardSerial : id;
	}
}
