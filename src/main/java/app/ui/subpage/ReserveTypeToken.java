/*
 * Gson type token for a single Reserve, used when parsing reservation details.
 */
package app.ui.subpage;

import app.bean.Reserve;

class ReserveTypeToken extends com.google.gson.reflect.TypeToken<Reserve> {
	final SubscribeDetailsResponseListener listener;

	ReserveTypeToken(SubscribeDetailsResponseListener listener) {
		this.listener = listener;
	}
}
