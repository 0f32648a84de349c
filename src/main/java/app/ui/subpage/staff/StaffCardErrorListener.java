/*
 * Handles a failed StaffCardActivity request by showing only the fixed network-failure toast. It
 * neither logs the error nor dismisses any dialog, so loading state in the activity is left as it
 * is.
 */
package app.ui.subpage.staff;

import app.util.DialogHelper;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Shows a network error toast in StaffCardActivity.
 */
class StaffCardErrorListener implements ErrorListener {

    final StaffCardActivity activity;

    StaffCardErrorListener(StaffCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        DialogHelper.showToast(
                activity, "网络连接失败,请检查网络后重试");
    }
}
