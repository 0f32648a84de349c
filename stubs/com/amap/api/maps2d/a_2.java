/*
 * Stand-in for the map SDK's map object under the obfuscated name the app code uses (com.amap.api.maps2d.a_2),
 * a plain stand-in for a device/outside service: it keeps the camera, the markers and the listeners. Camera
 * moves (from the code or a drag on the MapView) report to the camera listener, and a marker's info window is
 * the adapter's view shown on the MapView, whose click goes to the info-window click listener.
 */
package com.amap.api.maps2d;

import android.location.Location;
import android.view.View;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
	/** Camera listener: a while the camera moves, b when a move ends. */
	public interface b_2 {
		void a(CameraPosition position);

		void b(CameraPosition position);
	}

	/** Info window adapter: d gives the whole window, c only its content (used when d gives null). */
	public interface c_2 {
		View c(com.amap.api.maps2d.model.d marker);

		View d(com.amap.api.maps2d.model.d marker);
	}

	/** Info window click listener. */
	public interface d {
		void e(com.amap.api.maps2d.model.d marker);
	}

	/** Marker click listener. */
	public interface j {
		boolean a(com.amap.api.maps2d.model.d marker);
	}

	final MapView view;
	private final i uiSettings = new i();
	private final h projection = new h(this);
	final List<com.amap.api.maps2d.model.d> markers = new ArrayList<com.amap.api.maps2d.model.d>();
	private volatile CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10);
	private b_2 cameraListener;
	private c_2 infoWindowAdapter;
	private d infoWindowClickListener;
	private f locationSource;
	Location myLocation;

	a_2(MapView view) {
		this.view = view;
	}

	public i k() {
		return uiSettings;
	}

	public h l() {
		return projection;
	}

	public CameraPosition a() {
		return camera;
	}

	/** Moves the camera; the camera listener hears the move and its end. */
	public void a(CameraUpdate update) {
		pan(update.applyTo(camera));
		panEnded();
	}

	public void a(d listener) {
		infoWindowClickListener = listener;
	}

	public void a(b_2 listener) {
		cameraListener = listener;
	}

	public void a(c_2 adapter) {
		infoWindowAdapter = adapter;
	}

	public void a(f source) {
		locationSource = source;
	}

	/** Turns the my-location layer on (activating the location source) or off. */
	public void b(boolean enabled) {
		if (locationSource == null) {
			return;
		}
		if (enabled) {
			locationSource.a(new f.a_2() {
				@Override
				public void a(Location location) {
					myLocation = location;
					view.postInvalidate();
				}
			});
		} else {
			locationSource.a();
		}
	}

	public com.amap.api.maps2d.model.d a(MarkerOptions options) {
		com.amap.api.maps2d.model.d marker = new com.amap.api.maps2d.model.d(this, options);
		markers.add(marker);
		view.postInvalidate();
		return marker;
	}

	/** Redraws the map. */
	public void p() {
		view.postInvalidate();
	}

	/** Used by the marker stand-in: shows the adapter's view for the marker. */
	public void showInfoWindow(final com.amap.api.maps2d.model.d marker) {
		if (infoWindowAdapter == null || marker.f() == null) {
			return;
		}
		View window = infoWindowAdapter.d(marker);
		if (window == null) {
			window = infoWindowAdapter.c(marker);
		}
		if (window != null) {
			window.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (infoWindowClickListener != null) {
						infoWindowClickListener.e(marker);
					}
				}
			});
			view.showInfoWindow(window, projection.a(marker.f()), marker);
		}
	}

	/** Used by the marker stand-in. */
	public void hideInfoWindow(com.amap.api.maps2d.model.d marker) {
		view.hideInfoWindow(marker);
	}

	void pan(CameraPosition next) {
		camera = next;
		view.postInvalidate();
		if (cameraListener != null) {
			cameraListener.a(camera);
		}
	}

	void panEnded() {
		if (cameraListener != null) {
			cameraListener.b(camera);
		}
	}
}
