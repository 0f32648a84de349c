/*
 * TypeToken subclass that keeps List<ShopInfo> available at runtime so Gson can build a typed
 * list.
 */
package app.ui.login;

import app.bean.ShopInfo;

import java.util.List;

class ShopListTypeToken extends com.google.gson.reflect.TypeToken<List<ShopInfo>> {


	final ShopListResponseListener listener;

	/**
	 * Create a new instance of ShopListTypeToken
	 */
	ShopListTypeToken(ShopListResponseListener listener) {
		this.listener = listener;
	}

}
