/*
 * Handles a failed claim or appeal request from StoreAppealClaimActivity by printing the error,
 * closing its loading dialog and showing a network-failure toast.
 */
package app.ui.login;

import app.util.DialogHelper;

class ClaimErrorListener implements com.android.volley.Response.ErrorListener {
	final StoreAppealClaimActivity activity;

	/**
	 * Create a new instance of ClaimErrorListener
	 * 
	 * @param activity
	 */
	ClaimErrorListener(StoreAppealClaimActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError e) {
		e.printStackTrace();
		activity.loadingDialog.dismiss();
		DialogHelper.showToast(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
	}
}
