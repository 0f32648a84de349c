/*
 * Stand-in for the location SDK's location manager under the obfuscated name the app code uses
 * (com.amap.api.location.f), a plain stand-in for a device: a request hands the listener, on the main
 * looper, the location last given to setTestLocation, or nothing when none was given.
 */
package com.amap.api.location;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class f {
	private static volatile AMapLocation testLocation;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<e> listeners = new ArrayList<e>();

	/** The fix this stand-in reports (the start or a test sets it); null for none. */
	public static void setTestLocation(AMapLocation location) {
		testLocation = location;
	}

	public static f a(Activity activity) {
		return new f();
	}

	/** Requests location updates. */
	public void a(String provider, long minTime, float minDistance, e listener) {
		request(listener);
	}

	/** Requests location data. */
	public void b(String provider, long minTime, float minDistance, e listener) {
		request(listener);
	}

	/** Stops the updates to a listener. */
	public void a(e listener) {
		listeners.remove(listener);
	}

	/** Stops all updates. */
	public void c() {
		listeners.clear();
	}

	private void request(final e listener) {
		listeners.add(listener);
		final AMapLocation location = testLocation;
		if (location != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (listeners.contains(listener)) {
						listener.a(location);
					}
				}
			});
		}
	}
}
