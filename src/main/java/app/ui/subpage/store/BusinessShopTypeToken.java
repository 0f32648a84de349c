package app.ui.subpage.store;

import app.bean.Shop;

/**
 * Fixes the type argument to Shop. Its b() result goes with the result JSON when the shop is
 * built.
 */
class BusinessShopTypeToken extends com.d.a.c.a_2<Shop> {
	
	final BusinessSetLoadResponseListener owner;

	BusinessShopTypeToken(BusinessSetLoadResponseListener owner) {
		super();
		this.owner = owner;
	}

}
