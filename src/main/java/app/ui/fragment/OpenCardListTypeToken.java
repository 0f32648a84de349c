package app.ui.fragment;

import app.bean.RechargeCardRecordExBean;

import java.util.List;

/**
 * Captures List<RechargeCardRecordExBean> as its generic superclass type for parsing rows.
 */
class OpenCardListTypeToken extends
		com.d.a.c.a_2<List<RechargeCardRecordExBean>> {
	final OpenCardListResponseListener parent;

	OpenCardListTypeToken(OpenCardListResponseListener parent) {
		this.parent = parent;
	}
}
