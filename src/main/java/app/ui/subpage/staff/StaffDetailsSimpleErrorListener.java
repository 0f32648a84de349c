/*
 * The error object is not read, and the toast uses the activity itself as its context.
 */
package app.ui.subpage.staff;

import app.util.DialogHelper;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Shows network error toast (no loadingDialog dismiss).
 */
class StaffDetailsSimpleErrorListener implements ErrorListener {

    final StaffDetailsActivity activity;

    StaffDetailsSimpleErrorListener(StaffDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
    }
}
