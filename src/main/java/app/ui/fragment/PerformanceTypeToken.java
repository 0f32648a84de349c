package app.ui.fragment;

import app.bean.ShopCode;

import java.util.List;

/**
 * Captures List<ShopCode> as its generic superclass type for parsing shop rows.
 */
class PerformanceTypeToken extends
    com.d.a.c.a_2<List<ShopCode>> {
  final PerformanceResponseListener parent;

  PerformanceTypeToken(PerformanceResponseListener parent) {
    this.parent = parent;
  }
}
