/*
 * Dismisses the progress dialog passed in when an authorization request fails, and does nothing
 * else with the error.
 */
package app.ui;

import android.app.ProgressDialog;

final class AuthErrorListener implements com.android.volley.Response.ErrorListener {
	final ProgressDialog dialog;

	AuthErrorListener(ProgressDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		// A null dialog is allowed, so a request can run without a progress indicator. Unlike the
		// success path, this does not check isShowing first.
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
