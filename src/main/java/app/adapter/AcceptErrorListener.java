package app.adapter;

import android.util.Log;

class AcceptErrorListener implements com.a.a.t.a_2{
	final ApplyAdapter adapter;
	AcceptErrorListener(ApplyAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void a(com.a.a.y error) {
		// On any error only the dialog is closed and the error logged. The row stays.
		adapter.progressDialog.dismiss();
		Log.d("TAG", error.toString());
	}
}
