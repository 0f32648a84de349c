package app.ui.fragment;

import app.bean.RechargeCardConsumeRecordExBean;

import java.util.List;

/**
 * Captures List<RechargeCardConsumeRecordExBean> as its generic superclass type for parsing rows.
 */
class RechargeTypeToken extends
		com.d.a.c.a_2<List<RechargeCardConsumeRecordExBean>> {
	final RechargeResponseListener parent;

	RechargeTypeToken(RechargeResponseListener parent) {
		this.parent = parent;
	}
}
