/* Stand-in for the search SDK's place detail under the name the app code uses; the app only names it in a listener it leaves empty. */
package com.amap.api.services.poisearch;

public class PoiItemDetail {
}
