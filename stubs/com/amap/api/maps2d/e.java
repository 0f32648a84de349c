/* Stand-in for the map SDK's camera update factory under the obfuscated name the app code uses (com.amap.api.maps2d.e). */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public class e {
	/** Moves the centre to a point, keeping the zoom. */
	public static CameraUpdate b(LatLng target) {
		return new CameraUpdate(target, null);
	}

	/** Zooms to a level, keeping the centre. */
	public static CameraUpdate a(float zoom) {
		return new CameraUpdate(null, zoom);
	}
}
