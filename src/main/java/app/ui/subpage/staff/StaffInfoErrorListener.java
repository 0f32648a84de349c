/*
 * Cleans up after a failed staff-list request. It clears the fragment's loading flag, closes any
 * loading dialog, stops the loading indicator, calls listHelper.v(), prints the error and toasts a
 * network-failure message.
 */
package app.ui.subpage.staff;

import app.util.DialogHelper;

class StaffInfoErrorListener implements com.android.volley.Response.ErrorListener {
    final StaffItemFragment fragment;

    StaffInfoErrorListener(StaffItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.fragment.loading = false;
        if (this.fragment.loadingDialog != null) {
            this.fragment.loadingDialog.dismiss();
        }
        this.fragment.stopLoading();
        this.fragment.listHelper.v();
        error.printStackTrace();
        DialogHelper.showToast(this.fragment.getActivity(), "网络连接失败,请检查网络后重试");
    }
}
