/* Stand-in for the map SDK's marker icon factory under the obfuscated name the app code uses (com.amap.api.maps2d.model.a_2). */
package com.amap.api.maps2d.model;

public class a_2 {
	/** The icon of a drawable resource. */
	public static BitmapDescriptor a(int resId) {
		return new BitmapDescriptor(resId);
	}
}
