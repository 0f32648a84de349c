/* Stand-in for the search SDK's LatLonPoint under the name the app code uses: b() is the latitude, a() the longitude (the app passes b() back as the "x" its map reads as latitude). */
package com.amap.api.services.core;

public class LatLonPoint {
	private final double latitude, longitude;

	public LatLonPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double b() {
		return latitude;
	}

	public double a() {
		return longitude;
	}

	/** Metres to another point (haversine). */
	public double distanceTo(LatLonPoint other) {
		double dLat = Math.toRadians(other.latitude - latitude), dLng = Math.toRadians(other.longitude - longitude);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(latitude))
				* Math.cos(Math.toRadians(other.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(Math.min(1, h)));
	}
}
