package app.bean;

import java.io.Serializable;

/**
 * 充值卡消费记录扩展: the record with the card, templet and member data the lists show.
 */
public class RechargeCardConsumeRecordExBean extends RechargeCardConsumeRecordBean implements Serializable {

	private String cardSerial;
	private String templetName;
	private String templetType;
	private String memberMobile;
	private Integer creditingTimes; // 充值次数, 0 为开卡
	private Double balance;

	public String getCardSerial() {
		return cardSerial;
	}

	public String getTempletName() {
		return templetName;
	}

	public String getTempletType() {
		return templetType;
	}

	public String getMemberMobile() {
		return memberMobile;
	}

	public Integer getCreditingTimes() {
		return creditingTimes;
	}

	public Double getBalance() {
		return balance;
	}
}
