/* Stand-in for the map SDK's MarkerOptions under the name the app code uses: what a marker is made from. */
package com.amap.api.maps2d.model;

public class MarkerOptions {
	float anchorU = 0.5f, anchorV = 1f;
	LatLng position;
	String title, snippet;
	BitmapDescriptor icon;
	int period = 20;

	public MarkerOptions a(float u, float v) {
		anchorU = u;
		anchorV = v;
		return this;
	}

	public MarkerOptions a(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions a(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions b(String snippet) {
		this.snippet = snippet;
		return this;
	}

	public MarkerOptions a(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MarkerOptions a(int period) {
		this.period = period;
		return this;
	}
}
