/*
 * Stand-in for the search SDK's PoiItem under the name the app code uses: a place with title i(), street
 * address j(), area name b() and point k(). The place search and reverse geocoding stand-ins answer from
 * REGISTERED, which the start or a test fills.
 */
package com.amap.api.services.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PoiItem {
	/** The places the search stand-ins know. */
	public static final List<PoiItem> REGISTERED = new CopyOnWriteArrayList<PoiItem>();

	private final LatLonPoint point;
	private final String title, snippet, area, cityCode;

	public PoiItem(LatLonPoint point, String title, String snippet, String area, String cityCode) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
		this.area = area;
		this.cityCode = cityCode;
	}

	public String i() {
		return title;
	}

	public String j() {
		return snippet;
	}

	public String b() {
		return area;
	}

	public LatLonPoint k() {
		return point;
	}

	public String getCityCode() {
		return cityCode;
	}
}
