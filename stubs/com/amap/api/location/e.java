/* Stand-in for the location SDK's listener under the obfuscated name the app code uses (com.amap.api.location.e): a LocationListener that also hears AMapLocation fixes. */
package com.amap.api.location;

import android.location.LocationListener;

public interface e extends LocationListener {
	void a(AMapLocation location);
}
