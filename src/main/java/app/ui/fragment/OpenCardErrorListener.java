/*
 * Volley error callback for OpenCardFragment's record request: it clears the loading flag, calls
 * listHelper.v(), dismisses any loading dialog, shows a network-failure toast and prints the
 * trace.
 */
package app.ui.fragment;

import com.android.volley.VolleyError;

import app.util.DialogHelper;

class OpenCardErrorListener implements com.android.volley.Response.ErrorListener {
	final OpenCardFragment fragment;

	OpenCardErrorListener(OpenCardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.loading = false;
		fragment.listHelper.v();
		if (fragment.loadingDialog != null) {
			fragment.loadingDialog.dismiss();
		}
		DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
		error.printStackTrace();
	}

}
