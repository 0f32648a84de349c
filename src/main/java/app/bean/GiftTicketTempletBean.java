/*
 * Read-only coupon template with an id, an Integer type, a Double cost and an Integer period. Each
 * boxed field may be null.
 */
package app.bean;

import java.io.Serializable;

/**
 * 优惠券模板
 */
public class GiftTicketTempletBean implements Serializable {

	private String id;
	private Integer type;
	private Double cost;
	private Integer period;

	public String getId() {
		return id;
	}

	public Integer getType() {
		return type;
	}

	public Double getCost() {
		return cost;
	}

	public Integer getPeriod() {
		return period;
	}
}
