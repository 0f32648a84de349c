/*
 * Error callback for the accept request: it closes the progress dialog that acceptEmployee opened
 * and logs the Volley error.
 */
package app.adapter;

import android.util.Log;

class AcceptErrorListener implements com.android.volley.Response.ErrorListener{
	final ApplyAdapter adapter;
	AcceptErrorListener(ApplyAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		adapter.progressDialog.dismiss();
		Log.d("TAG", error.toString());
	}
}
