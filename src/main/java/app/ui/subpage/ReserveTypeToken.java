package app.ui.subpage;

import app.bean.Reserve;

class ReserveTypeToken extends com.d.a.c.a_2<Reserve> {
	final SubscribeDetailsResponseListener listener;

	ReserveTypeToken(SubscribeDetailsResponseListener listener) {
		this.listener = listener;
	}
}
