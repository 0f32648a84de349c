/* Stand-in for the search SDK's reverse geocode query under the obfuscated name the app code uses (com.amap.api.services.geocoder.f): a point, a radius in metres and a coordinate type. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class f {
	final LatLonPoint point;
	final float radius;
	final String type;

	public f(LatLonPoint point, float radius, String type) {
		this.point = point;
		this.radius = radius;
		this.type = type;
	}
}
