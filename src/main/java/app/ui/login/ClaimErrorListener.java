package app.ui.login;

import app.util.DialogHelper;

/**
 * Every request error gets the same network toast and dismisses the progress dialog.
 */
class ClaimErrorListener implements com.a.a.t.a_2 {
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
	public void a(com.a.a.y e) {
		e.printStackTrace();
		activity.loadingDialog.dismiss();
		DialogHelper.showToast(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
	}
}
