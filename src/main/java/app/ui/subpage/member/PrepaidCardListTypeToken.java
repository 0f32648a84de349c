/*
 * Captures List<RechargeCardTempletExBean> at runtime so Gson can deserialize the prepaid card
 * rows; parent is only stored.
 */
package app.ui.subpage.member;

import app.bean.RechargeCardTempletExBean;

import java.util.List;

class PrepaidCardListTypeToken extends com.google.gson.reflect.TypeToken<List<RechargeCardTempletExBean>>{
	final PrepaidCardListResponseListener parent;

	PrepaidCardListTypeToken(PrepaidCardListResponseListener parent) {
		this.parent = parent;
	}
}
