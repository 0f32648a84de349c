/*
 * Handles a failed payment-ratio request. It dismisses the loading dialog only when one exists,
 * then toasts a network-failure message on the activity and prints the error's stack trace.
 */
package app.ui.subpage.staff;

import app.util.DialogHelper;

class PaymentFailureListener implements com.android.volley.Response.ErrorListener {
    final StaffPaymentActivity activity;

    PaymentFailureListener(StaffPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        DialogHelper.showToast(this.activity, "网络连接失败,请检查网络后重试");
        error.printStackTrace();
    }
}
