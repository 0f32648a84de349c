/*
 * Logs a failed StaffDetailsFragment edit request, closes its loading dialog and toasts a network
 * failure.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.util.DialogHelper;

class StaffEditErrorListener implements com.android.volley.Response.ErrorListener {
    final StaffDetailsFragment fragment;

    StaffEditErrorListener(StaffDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d("TAG", error.toString());
        // There is no null check, so the loading dialog must be created before the request goes
        // out.
        this.fragment.loadingDialog.dismiss();
        DialogHelper.showToast(this.fragment.getActivity(), "网络连接失败,请检查网络后重试");
    }
}
