/*
 * Error handler for BusinessSetFragment's save request: closes the loading dialog that saveShop
 * opened, toasts a network-failure message and prints the stack trace.
 */
package app.ui.subpage.store;

import app.util.DialogHelper;

class BusinessSetErrorListener implements com.android.volley.Response.ErrorListener {

	final BusinessSetFragment fragment;

	BusinessSetErrorListener(BusinessSetFragment owner) {
		this.fragment = owner;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		fragment.dismissLoading();
		DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
		error.printStackTrace();
	}

}
