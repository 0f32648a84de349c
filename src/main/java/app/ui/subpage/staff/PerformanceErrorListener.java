package app.ui.subpage.staff;

import app.util.DialogHelper;

/**
 * Network failure on the order count.
 */
class PerformanceErrorListener implements com.a.a.t.a_2 {
    final StaffPerforFragment fragment;

    PerformanceErrorListener(StaffPerforFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.a.y error) {
        // Only a toast; the previously shown count is left as is.
        DialogHelper.showToast(this.fragment.getActivity(), "网络连接失败,请检查网络后重试");
    }
}
