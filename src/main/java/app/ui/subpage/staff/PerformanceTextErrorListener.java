package app.ui.subpage.staff;

import app.util.DialogHelper;

/**
 * Network failure on the subscription count.
 */
class PerformanceTextErrorListener implements com.a.a.t.a_2 {
    final StaffPerforFragment fragment;

    PerformanceTextErrorListener(StaffPerforFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.a.y error) {
        // Only a toast; the count view is not reset.
        DialogHelper.showToast(this.fragment.getActivity(), "网络连接失败,请检查网络后重试");
    }
}
