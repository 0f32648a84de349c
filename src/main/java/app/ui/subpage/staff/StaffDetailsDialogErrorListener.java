/*
 * Handles a failed StaffDetailsActivity request and then shows the fixed network-failure toast.
 * loadingDialog must be non-null whenever this runs, because it is dismissed directly without a
 * check.
 */
package app.ui.subpage.staff;

import app.util.DialogHelper;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Dismisses loadingDialog and shows network error toast to activity.
 */
class StaffDetailsDialogErrorListener implements ErrorListener {

    final StaffDetailsActivity activity;

    StaffDetailsDialogErrorListener(StaffDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
    }
}
