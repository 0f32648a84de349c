package app.ui;

import android.app.ProgressDialog;

final class AuthErrorListener implements com.a.a.t.a_2 {
	final ProgressDialog dialog;

	AuthErrorListener(ProgressDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void a(com.a.a.y error) {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
