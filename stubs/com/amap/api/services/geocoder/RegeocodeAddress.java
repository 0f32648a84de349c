/* Part of the search SDK stand-in: the address a reverse geocode found, from the nearest registered PoiItem. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.Collections;
import java.util.List;

public class RegeocodeAddress {
	private final PoiItem nearest;

	RegeocodeAddress(PoiItem nearest) {
		this.nearest = nearest;
	}

	/** The whole address: area then street. */
	public String a() {
		return (nearest.b() == null ? "" : nearest.b()) + (nearest.j() == null ? "" : nearest.j());
	}

	/** The area part of the address. */
	public String b() {
		return nearest.b();
	}

	public String d() {
		return nearest.getCityCode();
	}

	/** Places at the address, nearest first. */
	public List<PoiItem> l() {
		return Collections.singletonList(nearest);
	}
}
