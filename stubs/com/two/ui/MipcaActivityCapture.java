/*
 * Stand-in for the QR scanner camera screen (com.two.ui.MipcaActivityCapture), a plain stand-in for a device:
 * on create it finishes at once, answering result code 1 with the scan text it was handed in its starting
 * intent's "result" extra (the code and extra the callers read), or RESULT_CANCELED when it was handed none.
 */
package com.two.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MipcaActivityCapture extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String scanned = getIntent().getStringExtra("result");
		if (scanned != null) {
			setResult(1, new Intent().putExtra("result", scanned));
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
