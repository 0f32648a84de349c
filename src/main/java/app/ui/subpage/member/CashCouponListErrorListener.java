/*
 * On a failed coupon-list request, dismisses the loading dialog if the activity has one and shows
 * a fixed network-failure toast; the page counter is left unchanged.
 */
package app.ui.subpage.member;

import app.util.DialogHelper;

class CashCouponListErrorListener implements com.android.volley.Response.ErrorListener {

	final CashCouponActivity activity;

	CashCouponListErrorListener(CashCouponActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
        if (activity.loadingDialog != null){
        	activity.loadingDialog.dismiss();
        }
        DialogHelper.showToast(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
	}
	
}
