/*
 * Captures List<LeaguerExBean> at runtime so Gson can deserialize the member rows; parent is only
 * stored.
 */
package app.ui.subpage.member;

import app.bean.LeaguerExBean;

import java.util.List;

class MemberListTypeToken extends com.google.gson.reflect.TypeToken<List<LeaguerExBean>>{
	final MemberListResponseListener parent;

	MemberListTypeToken(MemberListResponseListener parent) {
		this.parent = parent;
	}
}
