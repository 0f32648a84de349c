/*
 * Serializable pair of a consumed amount and shop id that this class can set but not read.
 */
package app.bean;

import java.io.Serializable;

/**
 * 办卡消费记录
 */
public class ConsumeRecordBean implements Serializable {

	private Double consume;
	private String shopId;

	public void setConsume(Double consume) {
		this.consume = consume;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
}
