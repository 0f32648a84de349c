/*
 * Error handler for BusinessSetFragment.loadShop: only toasts a network-failure message, because
 * that request opens no loading dialog to close.
 */
package app.ui.subpage.store;

import app.util.DialogHelper;

class BusinessSetToastErrorListener implements com.android.volley.Response.ErrorListener {
	final BusinessSetFragment fragment;

	BusinessSetToastErrorListener(BusinessSetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
	}
}
