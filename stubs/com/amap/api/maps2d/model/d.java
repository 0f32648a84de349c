/* Stand-in for the map SDK's marker under the obfuscated name the app code uses (com.amap.api.maps2d.model.d): position, title, snippet and its info window. */
package com.amap.api.maps2d.model;

public class d {
	private final com.amap.api.maps2d.a_2 map;
	private volatile LatLng position;
	private String title, snippet;
	public final BitmapDescriptor icon;

	public d(com.amap.api.maps2d.a_2 map, MarkerOptions options) {
		this.map = map;
		position = options.position;
		title = options.title;
		snippet = options.snippet;
		icon = options.icon;
	}

	public void a(LatLng position) {
		this.position = position;
	}

	public LatLng f() {
		return position;
	}

	public String g() {
		return title;
	}

	public String h() {
		return snippet;
	}

	public void a(String title) {
		this.title = title;
	}

	public void b(String snippet) {
		this.snippet = snippet;
	}

	/** Shows the info window. */
	public void j() {
		map.showInfoWindow(this);
	}

	/** Hides the info window. */
	public void k() {
		map.hideInfoWindow(this);
	}
}
