/* Stand-in for the location SDK's AMapLocation under the name the app code uses: a Location with province d(), city e(), district f() and area code h(). */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	private final String province, city, district, adCode;

	public AMapLocation(String provider, String province, String city, String district, String adCode) {
		super(provider);
		this.province = province;
		this.city = city;
		this.district = district;
		this.adCode = adCode;
	}

	public String d() {
		return province;
	}

	public String e() {
		return city;
	}

	public String f() {
		return district;
	}

	public String h() {
		return adCode;
	}
}
