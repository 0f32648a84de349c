/*
 * Handles a failed add-store network request for AddStoreActivity: it logs the error, closes the
 * activity's loading dialog and shows a toast asking the user to check the network and retry.
 */
package app.ui.login;

import android.util.Log;

import app.util.DialogHelper;

class AddStoreErrorListener implements com.android.volley.Response.ErrorListener {
	final AddStoreActivity activity;

	/**
	 * Create a new instance of AddStoreErrorListener
	 * 
	 * @param addStoreActivity
	 */
	AddStoreErrorListener(AddStoreActivity addStoreActivity) {
		this.activity = addStoreActivity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError e) {
		Log.d("TAG", e.toString());
		activity.loadingDialog.dismiss();
		DialogHelper.showToast(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
	}
}
