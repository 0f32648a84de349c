/*
 * Error path of StaffDetailsActivity's leave request. It closes no dialog, so nothing on screen
 * changes apart from the toast.
 */
package app.ui.subpage.staff;

import app.util.DialogHelper;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Prints the error and shows network error toast to activity.
 */
class StaffLeaveErrorListener implements ErrorListener {

    final StaffDetailsActivity activity;

    StaffLeaveErrorListener(StaffDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // The activity itself serves as the toast context.
        DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
    }
}
