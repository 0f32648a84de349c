/*
 * Volley error handler bound to a ClientConsumeDetailActivity: it shows a network-failure toast
 * and prints the stack trace, and changes no activity state.
 */
package app.newui;

import app.util.DialogHelper;

class ConsumeErrorListener implements com.android.volley.Response.ErrorListener {
	final ClientConsumeDetailActivity activity;

	ConsumeErrorListener(ClientConsumeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
		error.printStackTrace();
	}
}
