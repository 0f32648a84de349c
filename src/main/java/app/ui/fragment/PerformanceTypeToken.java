/*
 * Captures List<ShopCode> as a runtime type so Gson can build the shop list from "rows".
 */
package app.ui.fragment;

import app.bean.ShopCode;

import java.util.List;

class PerformanceTypeToken extends
    com.google.gson.reflect.TypeToken<List<ShopCode>> {
  final PerformanceResponseListener parent;

  PerformanceTypeToken(PerformanceResponseListener parent) {
    this.parent = parent;
  }
}
