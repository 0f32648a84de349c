/* Stand-in for the map SDK's marker icon, made by com.amap.api.maps2d.model.a_2.a(resId). */
package com.amap.api.maps2d.model;

public class BitmapDescriptor {
	public final int resId;

	public BitmapDescriptor(int resId) {
		this.resId = resId;
	}
}
