/*
 * Captures List<ShopProjectBean> as a runtime type so Gson can deserialize the "rows" string into
 * a typed list.
 */
package app.ui.fragment;

import app.bean.ShopProjectBean;

import java.util.List;

class PerformanceProjTypeToken extends com.google.gson.reflect.TypeToken<List<ShopProjectBean>> {
  final PerformanceProjResponseListener parent;

  PerformanceProjTypeToken(PerformanceProjResponseListener parent) {
    this.parent = parent;
  }
}
