package app.ui.fragment;

import com.a.a.y;

import app.util.DialogHelper;

class PerformanceErrorListener implements com.a.a.t.a_2 {
  final PerformanceFragment fragment;

  PerformanceErrorListener(PerformanceFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * A network failure only shows a toast, and the current tabs stay.
   */
  @Override
  public void a(y error) {
    DialogHelper.showToast(fragment.getActivity(), "网络连接失败，请检查网络后重试");
  }

}
