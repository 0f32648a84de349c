/* Stand-in for the map SDK's CameraPosition under the name the app code uses: b is the point at the centre of the map. */
package com.amap.api.maps2d.model;

public class CameraPosition {
	public final LatLng b;
	public final float zoom;

	public CameraPosition(LatLng target, float zoom) {
		b = target;
		this.zoom = zoom;
	}
}
