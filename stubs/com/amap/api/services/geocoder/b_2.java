/* Stand-in for the search SDK's geocode (address to place) result under the obfuscated name the app code uses; the app only names it in a listener it leaves empty. */
package com.amap.api.services.geocoder;

public class b_2 {
}
