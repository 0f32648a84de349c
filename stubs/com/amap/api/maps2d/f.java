/* Stand-in for the map SDK's location source under the obfuscated name the app code uses (com.amap.api.maps2d.f): the map activates it when its my-location layer is turned on. */
package com.amap.api.maps2d;

import android.location.Location;

public interface f {
	/** Activates the source; it hands each location to the listener. */
	void a(a_2 listener);

	/** Deactivates the source. */
	void a();

	/** What the map gives the source to hand locations to. */
	interface a_2 {
		void a(Location location);
	}
}
