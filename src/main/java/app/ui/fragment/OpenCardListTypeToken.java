/*
 * Subclassing TypeToken keeps List<RechargeCardRecordExBean> available at runtime so Gson can
 * deserialize "rows" into a typed list.
 */
package app.ui.fragment;

import app.bean.RechargeCardRecordExBean;

import java.util.List;

class OpenCardListTypeToken extends
		com.google.gson.reflect.TypeToken<List<RechargeCardRecordExBean>> {
	final OpenCardListResponseListener parent;

	OpenCardListTypeToken(OpenCardListResponseListener parent) {
		this.parent = parent;
	}
}
