/* Stand-in for the search SDK's reverse geocode result under the obfuscated name the app code uses (com.amap.api.services.geocoder.g); b() is null when no place is known. */
package com.amap.api.services.geocoder;

public class g {
	private final RegeocodeAddress address;

	g(RegeocodeAddress address) {
		this.address = address;
	}

	public RegeocodeAddress b() {
		return address;
	}
}
