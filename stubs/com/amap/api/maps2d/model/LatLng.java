/* Stand-in for the map SDK's LatLng under the name the app code uses: b is the latitude, c the longitude. */
package com.amap.api.maps2d.model;

public class LatLng {
	public final double b, c;

	public LatLng(double latitude, double longitude) {
		b = latitude;
		c = longitude;
	}

	@Override
	public String toString() {
		return "LatLng(" + b + "," + c + ")";
	}
}
