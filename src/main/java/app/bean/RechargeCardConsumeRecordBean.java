/*
 * Serializable record of one recharge-card consume entry. It holds the card and shop ids, the
 * amount as a Double, the linked service order, the consume type flag and the date as a plain
 * string. It extends BaseBean, so instances also carry whatever state that class holds.
 */
package app.bean;

import java.io.Serializable;

public class RechargeCardConsumeRecordBean extends BaseBean implements Serializable {

	private String id;

	private String mcardId;

	private Double consume;

	private String shopId;

	private String  serviceId; // 服务单
	
	private Integer aType; // 消费类型 0: 消费 1: 取现
	
	private String consumeDate;

	public String getConsumeDate() {
		return consumeDate;
	}

	public void setConsumeDate(String consumeDate) {
		this.consumeDate = consumeDate;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMcardId() {
		return mcardId;
	}

	public void setMcardId(String mcardId) {
		this.mcardId = mcardId;
	}

	public Double getConsume() {
		return consume;
	}

	public void setConsume(Double consume) {
		this.consume = consume;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	/**
	 * Named getaType and setaType with a lowercase a, not getAType; code that finds the property
	 * by accessor name must use this spelling.
	 */
	public Integer getaType() {
		return aType;
	}

	public void setaType(Integer aType) {
		this.aType = aType;
	}
	
	
}
