/*
 * Stand-in for the map SDK's projection under the obfuscated name the app code uses (com.amap.api.maps2d.h):
 * a linear mapping where the camera's centre is the view's centre pixel and a degree is 256 * 2^zoom / 360 px
 * (north up), so a point on screen maps back to itself.
 */
package com.amap.api.maps2d;

import android.graphics.Point;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

public class h {
	private final a_2 map;

	h(a_2 map) {
		this.map = map;
	}

	/** Screen point of a place. */
	public Point a(LatLng place) {
		CameraPosition camera = map.a();
		double scale = scale(camera);
		return new Point((int) Math.round(map.view.getWidth() / 2 + (place.c - camera.b.c) * scale),
				(int) Math.round(map.view.getHeight() / 2 - (place.b - camera.b.b) * scale));
	}

	/** Place at a screen point. */
	public LatLng a(Point point) {
		return at(point.x, point.y);
	}

	LatLng at(double x, double y) {
		CameraPosition camera = map.a();
		double scale = scale(camera);
		return new LatLng(camera.b.b - (y - map.view.getHeight() / 2) / scale,
				camera.b.c + (x - map.view.getWidth() / 2) / scale);
	}

	private static double scale(CameraPosition camera) {
		return 256 * Math.pow(2, camera.zoom) / 360;
	}
}
