/*
 * Handles a failed ShowStaffFragment request by first closing loadingDialog when one exists and
 * then showing the fixed network-failure toast. The error object itself is not logged or read.
 */
package app.ui.subpage.staff;

import app.util.DialogHelper;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Dismisses the loading dialog of ShowStaffFragment and shows a network error toast.
 */
class ShowStaffNetErrorListener implements ErrorListener {

    final ShowStaffFragment fragment;

    ShowStaffNetErrorListener(ShowStaffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.loadingDialog != null)
            fragment.loadingDialog.dismiss();
        DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
    }
}
