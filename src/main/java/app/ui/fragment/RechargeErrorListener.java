/*
 * Error callback for RechargeFragment's record request: it clears loading, dismisses any loading
 * dialog, calls listHelper.v(), shows a network-failure toast and prints the trace.
 */
package app.ui.fragment;

import com.android.volley.VolleyError;

import app.util.DialogHelper;

class RechargeErrorListener implements com.android.volley.Response.ErrorListener {
	final RechargeFragment fragment;

	RechargeErrorListener(RechargeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.loading = false;
		if (fragment.loadingDialog != null) {
			fragment.loadingDialog.dismiss();
		}
		fragment.listHelper.v();
		DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
		error.printStackTrace();
	}

}
