/*
 * Volley error handler for StaffPerforFragment. It shows a network-failure toast on the fragment's
 * activity and does nothing else, so the displayed counts stay as they were.
 */
package app.ui.subpage.staff;

import app.util.DialogHelper;

class PerformanceTextErrorListener implements com.android.volley.Response.ErrorListener {
    final StaffPerforFragment fragment;

    PerformanceTextErrorListener(StaffPerforFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        DialogHelper.showToast(this.fragment.getActivity(), "网络连接失败,请检查网络后重试");
    }
}
