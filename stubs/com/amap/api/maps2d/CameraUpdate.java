/* Stand-in for the map SDK's camera move, made by com.amap.api.maps2d.e: a new centre, a new zoom, or both. */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

public class CameraUpdate {
	private final LatLng target;
	private final Float zoom;

	CameraUpdate(LatLng target, Float zoom) {
		this.target = target;
		this.zoom = zoom;
	}

	CameraPosition applyTo(CameraPosition from) {
		return new CameraPosition(target != null ? target : from.b, zoom != null ? zoom : from.zoom);
	}
}
