/*
 * Handles a failed StaffAddActivity request. The error is not read: loadingDialog is closed when
 * present, and the fixed network-failure toast is shown with the activity as its context.
 */
package app.ui.subpage.staff;

import app.util.DialogHelper;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Dismisses the loading dialog of StaffAddActivity and shows a network error toast.
 */
class StaffAddNetErrorListener implements ErrorListener {

    final StaffAddActivity activity;

    StaffAddNetErrorListener(StaffAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
        DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
    }
}
