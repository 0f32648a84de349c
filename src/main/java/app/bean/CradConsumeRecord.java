/*
 * Pairs a consumed amount with the mcardId and shopId it applies to; consume is a nullable Double.
 */
package app.bean;

public class CradConsumeRecord {

	private String mcardId;
	private Double consume;
	private String shopId;

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public Double getConsume() {
		return consume;
	}

	public void setConsume(Double consume) {
		this.consume = consume;
	}

	public String getMcardId() {
		return mcardId;
	}

	public void setMcardId(String mcardId) {
		this.mcardId = mcardId;
	}
}
