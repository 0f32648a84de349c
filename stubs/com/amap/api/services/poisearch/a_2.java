/* Stand-in for the search SDK's place search result under the obfuscated name the app code uses (com.amap.api.services.poisearch.a_2): d() is the page of places found. */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class a_2 {
	private final List<PoiItem> pois;

	a_2(List<PoiItem> pois) {
		this.pois = pois;
	}

	public List<PoiItem> d() {
		return pois;
	}
}
