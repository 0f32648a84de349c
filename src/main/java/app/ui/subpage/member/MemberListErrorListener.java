/*
 * On a failed member-list request, clears the activity's loading flag, calls listHelper.v() and
 * shows a fixed network-failure toast.
 */
package app.ui.subpage.member;

import app.util.DialogHelper;

class MemberListErrorListener implements com.android.volley.Response.ErrorListener {

	final MemberNewActivity activity;

	MemberListErrorListener(MemberNewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		activity.loading = false;
		activity.listHelper.v();
        DialogHelper.showToast(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
	}
	
}
