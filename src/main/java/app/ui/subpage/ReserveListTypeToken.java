/*
 * Gson type token capturing List<Reserve>, so a JSON array of reservations can be deserialized
 * into a typed list.
 */
package app.ui.subpage;

import app.bean.Reserve;

import java.util.List;

class ReserveListTypeToken extends com.google.gson.reflect.TypeToken<List<Reserve>> {
	final SubscribeListResponseListener listener;

	ReserveListTypeToken(SubscribeListResponseListener listener) {
		this.listener = listener;
	}
}
