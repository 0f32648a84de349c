/*
 * Extends RechargeCardRecordBean with values from the card's template and its usage: bonus amount,
 * discount, bonus times, recharge and open-card limits, template name, and consumed times and
 * amount. Every added field is boxed, so each may be null until set. Only toString has logic; it
 * lists these values alongside every inherited getter.
 */
package app.bean;

import java.io.Serializable;

/**
 * 用户充值记录 Ex
 *
 */
public class RechargeCardRecordExBean extends RechargeCardRecordBean implements Serializable {

    private Double creditingCount; // 充值赠送金额

    private Double discount; //用户充值折扣
    
    private Integer creditingTimes;

    private Double rechargeLimit; //充值限额,为0或为空表示不限额。

    private Double openLimit;     //开卡送项目的限额,为0或为空表示不限额。

    private String templetName; // 模板名
    
    /**
     * consumeTimes and consumeCount are only set and read through their accessors; nothing in this
     * class derives them from the other fields.
     */
    private Integer  consumeTimes;
    
    private Double  consumeCount;
    
    
    /**
     * Returns the raw value; the no-limit cases of null and 0 are not normalised here, so each
     * caller must handle both.
     */
    public Double getRechargeLimit() {
		return rechargeLimit;
	}

	public void setRechargeLimit(Double rechargeLimit) {
		this.rechargeLimit = rechargeLimit;
	}

	public Double getOpenLimit() {
		return openLimit;
	}

	public void setOpenLimit(Double openLimit) {
		this.openLimit = openLimit;
	}

	/**
	 * Each value of this subclass is printed twice, once from its field and once from its getter.
	 * The inherited getters, super.toString(), the runtime class and the hash code follow.
	 */
	@Override
	public String toString() {
		// genCode(), getLeaguer() and the other inherited calls run every time the bean is
		// printed, so any work or exception in them happens wherever it is logged.
		return "RechargeCardRecordExBean [consumeTimes=" + consumeTimes + ", creditingCount=" + creditingCount
				+ ", consumeCount=" + consumeCount + ", discount=" + discount + ", templetName=" + templetName
				+ ", creditingTimes=" + creditingTimes + ", getCreditingCount()=" + getCreditingCount() + ", getDiscount()="
				+ getDiscount() + ", getCreditingTimes()=" + getCreditingTimes() + ", getTempletName()=" + getTempletName() + ", getConsumeTimes()="
				+ getConsumeTimes() + ", getConsumeCount()=" + getConsumeCount() + ", getCredit()=" + getCredit()
				+ ", getLeaguer()=" + getLeaguer() + ", getRechargeCount()=" + getRechargeCount() + ", toString()=" + super.toString() + ", getType()="
				+ getType() + ", getId()=" + getId() + ", getCardSerial()=" + getCardSerial() + ", getTempletId()=" + getTempletId() + ", getMemberId()="
				+ getMemberId() + ", getShopId()=" + getShopId() + ", getBuyDate()=" + getBuyDate() + ", getFirstUseDate()=" + getFirstUseDate() + ", getBalance()="
				+ getBalance() + ", getEndDate()=" + getEndDate() + ", getUsable()=" + getUsable() + ", getCreateDate()=" + getCreateDate() + ", getUpdateDate()="
				+ getUpdateDate() + ", genCode()=" + genCode() + ", getClass()=" + getClass() + ", hashCode()=" + hashCode() + "]";
	}

	public Double getCreditingCount() {
		return creditingCount;
	}

	public void setCreditingCount(Double creditingCount) {
		this.creditingCount = creditingCount;
	}

	public Double getDiscount() {
		return discount;
	}

	public void setDiscount(Double discount) {
		this.discount = discount;
	}

	public Integer getCreditingTimes() {
		return creditingTimes;
	}

	public void setCreditingTimes(Integer creditingTimes) {
		this.creditingTimes = creditingTimes;
	}

	public String getTempletName() {
		return templetName;
	}

	public void setTempletName(String templetName) {
		this.templetName = templetName;
	}

	public Integer getConsumeTimes() {
		return consumeTimes;
	}

	public void setConsumeTimes(Integer consumeTimes) {
		this.consumeTimes = consumeTimes;
	}

	public Double getConsumeCount() {
		return consumeCount;
	}

	public void setConsumeCount(Double consumeCount) {
		this.consumeCount = consumeCount;
	}
	
	

}
