package app.ui.subpage;

import app.bean.Reserve;

import java.util.List;

class ReserveListTypeToken extends com.d.a.c.a_2<List<Reserve>> {
	final SubscribeListResponseListener listener;

	ReserveListTypeToken(SubscribeListResponseListener listener) {
		this.listener = listener;
	}
}
