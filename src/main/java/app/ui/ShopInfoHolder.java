/*
 * Holds one ShopInfo in a static field shared by the whole process. It returns null until
 * setShopInfo is called.
 */
package app.ui;

import app.bean.ShopInfo;

public class ShopInfoHolder {

	private static ShopInfo shopInfo;

	public static ShopInfo getShopInfo() {
		return shopInfo;
	}

	public static void setShopInfo(ShopInfo shopInfo) {
		ShopInfoHolder.shopInfo = shopInfo;
	}
}
