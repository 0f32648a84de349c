/*
 * Volley error handler for fragment requests. For any error it shows a fixed toast asking the user
 * to check the network and retry.
 */
package app.ui;

import app.util.DialogHelper;

class FragmentErrorListener implements com.android.volley.Response.ErrorListener {
	final BaseFragment fragment;

	FragmentErrorListener(BaseFragment baseFragment) {
		this.fragment = baseFragment;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		// The VolleyError itself is ignored, so timeouts, server errors and parse errors all show
		// the same message.
		DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
	}

}
