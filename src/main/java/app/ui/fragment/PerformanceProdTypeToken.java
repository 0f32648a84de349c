/*
 * Captures List<ShopGood> as a runtime type so Gson can build a typed list from the "rows" string.
 */
package app.ui.fragment;

import app.bean.ShopGood;

import java.util.List;

class PerformanceProdTypeToken extends com.google.gson.reflect.TypeToken<List<ShopGood>> {
  final PerformanceProdResponseListener parent;

  PerformanceProdTypeToken(PerformanceProdResponseListener parent) {
    this.parent = parent;
  }
}
