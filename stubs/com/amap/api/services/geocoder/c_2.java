/*
 * Stand-in for the search SDK's geocoder under the obfuscated name the app code uses
 * (com.amap.api.services.geocoder.c_2), a plain stand-in for an outside service: a reverse geocode answers,
 * on the main looper with code 0, the registered PoiItem nearest the query point (no address when none is
 * registered).
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;

public class c_2 {
	/** The geocoder's listener. */
	public interface a_2 {
		void a(g result, int code);

		void a(b_2 result, int code);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private a_2 listener;

	public c_2(Context context) {
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Reverse geocodes, asynchronously. */
	public void b(final f query) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				PoiItem nearest = null;
				for (PoiItem poi : PoiItem.REGISTERED) {
					if (nearest == null || poi.k().distanceTo(query.point) < nearest.k().distanceTo(query.point)) {
						nearest = poi;
					}
				}
				if (listener != null) {
					listener.a(new g(nearest == null ? null : new RegeocodeAddress(nearest)), 0);
				}
			}
		});
	}
}
