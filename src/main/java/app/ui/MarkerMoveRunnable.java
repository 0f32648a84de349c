/*
 * Animates a map marker from a start position to the position it holds at construction, over 1500
 * ms. Each run posts itself back to the handler every 16 ms until the interpolated fraction
 * reaches 1.0.
 */
package app.ui;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.amap.api.maps2d.model.LatLng;

class MarkerMoveRunnable implements Runnable {
	final Handler handler;
	final LatLng startPosition;
	final LatLng endPosition;

	MarkerMoveRunnable(MarkerActivity activity, long startTime,
			Interpolator interpolator, com.amap.api.maps2d.model.d marker, LatLng startPosition,
			Handler handler) {
		super();
		this.activity = activity;
		this.startTime = startTime;
		this.interpolator = interpolator;
		this.marker = marker;
		// The end point is captured once, at construction, from the marker. startPosition is the
		// point the animation blends from.
		this.endPosition = marker.f();
		this.startPosition = startPosition;
		this.handler = handler;
	}

	final MarkerActivity activity;
	final long startTime;
	final Interpolator interpolator;
	final com.amap.api.maps2d.model.d marker;

	@Override
	public void run() {
		long elapsed = SystemClock.uptimeMillis() - startTime;
		// Elapsed time is scaled to a 0-to-1 input over 1500 ms. For example, 750 ms gives 0.5
		// before the interpolator reshapes it.
		float t = interpolator.getInterpolation(elapsed / 1500f);
		// Each coordinate is a linear blend: at t = 0.25 the value is a quarter of the end plus
		// three quarters of the start.
		double lng = t * endPosition.c + (1 - t) * startPosition.c;
		double lat = t * endPosition.b + (1 - t) * startPosition.b;
		marker.a(new LatLng(lat, lng));
		activity.aMap.p();
		// Rescheduling stops only when the interpolated t reaches 1.0, so the interpolator's
		// output must reach 1.0 for the loop to end.
		if (t < 1.0) {
			handler.postDelayed(this, 16);
		}
	}
}
