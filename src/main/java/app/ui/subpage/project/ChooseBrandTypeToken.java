/*
 * Carries the generic type List<ShopCode> so that Gson can build the brand list from the reply's
 * rows.
 */
package app.ui.subpage.project;

import app.bean.ShopCode;

import java.util.List;

class ChooseBrandTypeToken extends com.google.gson.reflect.TypeToken<List<ShopCode>> {
final ChooseBrandResponseListener listener;

ChooseBrandTypeToken(
		ChooseBrandResponseListener chooseBrandResponseListener) {
	listener = chooseBrandResponseListener;
}

}
