/*
 * On a failed coupon save, dismisses the activity's loading dialog and prints the Volley error's
 * stack trace.
 */
package app.ui.subpage.member;

class CashCouponSaveErrorListener implements com.android.volley.Response.ErrorListener {

	final NewCashCouponActivity activity;

	CashCouponSaveErrorListener(NewCashCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		activity.loadingDialog.dismiss();
		error.printStackTrace();
	}
}
