/*
 * Callback that holds a fragment and the Shop to apply: it closes the fragment's loading dialog,
 * then calls updateShop(shop) only when info.c() is true.
 */
package app.ui.subpage.store;

import app.bean.Shop;

import org.json.JSONObject;

class ShopSaveCallback implements com.i.a.c.l {
	
	
	
	 
	final BasicInformationFragment fragment;
	final Shop shop;

	
	 ShopSaveCallback(BasicInformationFragment fragment,
			Shop shop) {
		this.fragment = fragment;
		this.shop = shop;
	}

	@Override
	public void a(String key, com.i.a.b.g info, JSONObject response) {
		fragment.loadingDialog.dismiss();
		if (info.c()) {
			fragment.updateShop(shop);
		}
	}
	
	

}
