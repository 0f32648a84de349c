/*
 * Volley error callback for PerformanceFragment's request; it shows a network-failure toast and
 * changes no fragment state.
 */
package app.ui.fragment;

import com.android.volley.VolleyError;

import app.util.DialogHelper;

class PerformanceErrorListener implements com.android.volley.Response.ErrorListener {
  final PerformanceFragment fragment;

  PerformanceErrorListener(PerformanceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    DialogHelper.showToast(fragment.getActivity(), "网络连接失败，请检查网络后重试");
  }

}
