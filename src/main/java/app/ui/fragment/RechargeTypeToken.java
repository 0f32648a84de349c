/*
 * Captures List<RechargeCardConsumeRecordExBean> as a runtime type so Gson can build a typed list
 * from "rows".
 */
package app.ui.fragment;

import app.bean.RechargeCardConsumeRecordExBean;

import java.util.List;

class RechargeTypeToken extends
		com.google.gson.reflect.TypeToken<List<RechargeCardConsumeRecordExBean>> {
	final RechargeResponseListener parent;

	RechargeTypeToken(RechargeResponseListener parent) {
		this.parent = parent;
	}
}
