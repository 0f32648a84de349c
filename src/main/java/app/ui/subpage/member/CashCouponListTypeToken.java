/*
 * Captures List<GiftTicketTempletExBean> at runtime so Gson can deserialize the coupon rows;
 * parent is only stored.
 */
package app.ui.subpage.member;

import app.bean.GiftTicketTempletExBean;

import java.util.List;

class CashCouponListTypeToken extends com.google.gson.reflect.TypeToken<List<GiftTicketTempletExBean>>{
	final CashCouponListResponseListener parent;

	CashCouponListTypeToken(CashCouponListResponseListener parent) {
		this.parent = parent;
	}
}
