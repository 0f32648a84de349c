/*
 * Handles a failed member update in MemberDetailsActivity by logging the error, closing the
 * loading dialog and showing a network-failure toast.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.util.DialogHelper;

class MemberUpdateErrorListener implements com.android.volley.Response.ErrorListener {
	final MemberDetailsActivity activity ; 
	MemberUpdateErrorListener(MemberDetailsActivity leaguerDetailActivity) {
		this.activity = leaguerDetailActivity; 
	}
	
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		Log.d("TAG", error.toString());
		// Closed before the toast so the dialog does not stay open after the failure.
		activity.loadingDialog.dismiss();
		DialogHelper.showToast(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
	}
}
