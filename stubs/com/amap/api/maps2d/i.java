/* Stand-in for the map SDK's UI settings under the obfuscated name the app code uses (com.amap.api.maps2d.i); stored only. */
package com.amap.api.maps2d;

public class i {
	public boolean zoomControlsShown = true, myLocationButtonShown;

	public void b(boolean shown) {
		zoomControlsShown = shown;
	}

	public void d(boolean shown) {
		myLocationButtonShown = shown;
	}
}
