/*
 * Request body pairing a ShopInfo with a list of recharge card templates. Both fields are
 * write-only through this class.
 */
package app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 充值卡模板请求
 */
public class ReqReCardTemplet implements Serializable {

	private ShopInfo shop;
	private List<RechargeCardTempletBean> cardTemplets;

	public void setShop(ShopInfo shop) {
		this.shop = shop;
	}

	public void setCardTemplets(List<RechargeCardTempletBean> cardTemplets) {
		this.cardTemplets = cardTemplets;
	}
}
