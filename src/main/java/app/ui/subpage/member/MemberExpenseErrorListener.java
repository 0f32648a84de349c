/*
 * Volley error callback for the expense request: calls v() on the activity's list helper, then
 * shows a toast asking the user to check the network.
 */
package app.ui.subpage.member;

import app.util.DialogHelper;

class MemberExpenseErrorListener implements com.android.volley.Response.ErrorListener {
	final MemberExpenseActivity activity ; 
	MemberExpenseErrorListener(MemberExpenseActivity memberExpenseActivity) {
		this.activity = memberExpenseActivity; 
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		activity.listHelper.v();
		DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
	}
}
