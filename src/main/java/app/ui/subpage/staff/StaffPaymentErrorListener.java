/*
 * On a failed StaffPaymentActivity request, closes the loading dialog and shows a network failure
 * toast, using the activity as context.
 */
package app.ui.subpage.staff;

import app.util.DialogHelper;

class StaffPaymentErrorListener implements com.android.volley.Response.ErrorListener {
    final StaffPaymentActivity activity;

    StaffPaymentErrorListener(StaffPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // loadingDialog must be non-null when this runs.
        this.activity.loadingDialog.dismiss();
        DialogHelper.showToast(this.activity, "网络连接失败,请检查网络后重试");
    }
}
