/*
 * Volley error handler bound to a ClientDatumActivity: it shows a network-failure toast and prints
 * the stack trace, and changes no form state.
 */
package app.newui;

import app.util.DialogHelper;

class DatumErrorListener implements com.android.volley.Response.ErrorListener {
	final ClientDatumActivity activity;

	DatumErrorListener(ClientDatumActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
		error.printStackTrace();
	}
}
