/*
 * Volley error handler that closes the fragment's loading dialog, toasts a network-failure message
 * and prints the stack trace, so a failed request never leaves the dialog on screen.
 */
package app.ui.subpage.store;

import app.util.DialogHelper;

class BasicInfoErrorListener implements com.android.volley.Response.ErrorListener {
	
	final BasicInformationFragment fragment;
	BasicInfoErrorListener(BasicInformationFragment owner) {
		this.fragment = owner;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		fragment.dismissLoading();
		DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
		error.printStackTrace();
	}
	
	
	

}
