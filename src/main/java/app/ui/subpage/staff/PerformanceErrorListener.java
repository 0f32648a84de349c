/*
 * On a Volley error for a StaffPerforFragment request, this only shows a network-failure toast on
 * the fragment's activity. Nothing is logged and no view changes.
 */
package app.ui.subpage.staff;

import app.util.DialogHelper;

class PerformanceErrorListener implements com.android.volley.Response.ErrorListener {
    final StaffPerforFragment fragment;

    PerformanceErrorListener(StaffPerforFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        DialogHelper.showToast(this.fragment.getActivity(), "网络连接失败,请检查网络后重试");
    }
}
