/*
 * Volley error handler that only toasts a network-failure message; unlike BasicInfoErrorListener,
 * it closes no loading dialog and logs nothing.
 */
package app.ui.subpage.store;

import app.util.DialogHelper;

class BasicInfoToastErrorListener implements com.android.volley.Response.ErrorListener {
	final BasicInformationFragment fragment;

	BasicInfoToastErrorListener(BasicInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
	}
}
