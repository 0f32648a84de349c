/*
 * Gson TypeToken subclass whose getType() yields Shop, used by the load listener to deserialize
 * result.
 */
package app.ui.subpage.store;

import app.bean.Shop;

class BasicInfoShopTypeToken extends com.google.gson.reflect.TypeToken<Shop> {
	
	final BasicInfoLoadResponseListener owner;

	BasicInfoShopTypeToken(BasicInfoLoadResponseListener owner) {
		super();
		this.owner = owner;
	}
	

}
