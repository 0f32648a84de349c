/*
 * ProgressDialog subclass that swaps in a custom layout with a percentage TextView. Its static
 * factories build it with a fixed theme, show it and return it.
 */
package app.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.rentelor.beautyorder.R;

/**
 * 带有百分比的进度条
 *
 */
public class PercentProgressDialog extends ProgressDialog {

	public PercentProgressDialog(Context context) {
		super(context);
	}

	public PercentProgressDialog(Context context, int theme) {
		super(context, theme);
	}
	public TextView percentText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customprogressdialog01);
		// percentText stays null until onCreate, which runs on the first show(). For that reason
		// the factories set its text only after calling show().
		percentText = (TextView) findViewById(R.id.progress_percent);
	}

	public static PercentProgressDialog showProgressDialog(Context context) {
		PercentProgressDialog progressDialog = new PercentProgressDialog(context,R.style.dialog);
		progressDialog.show();

		return progressDialog;
	}
	public static PercentProgressDialog showProgressDialogWithMessage(Context context, String title,
			String message) {
		PercentProgressDialog progressDialog = new PercentProgressDialog(context,R.style.dialog);

		progressDialog.setTitle(title);
		// The message is also copied into percentText after show(), so the custom layout displays
		// it.
		progressDialog.setMessage(message);
		progressDialog.show();
		progressDialog.percentText.setText(message);
		return progressDialog;
	}
	public static PercentProgressDialog createCancelableProgressDialog(
			Context context, String title,
			String message,boolean iscancelable) {
		PercentProgressDialog progressDialog = new PercentProgressDialog(context,R.style.dialog);

		progressDialog.setTitle(title);
		progressDialog.setMessage(message);
		// With false, the back key and taps outside the dialog do not dismiss it.
		progressDialog.setCancelable(iscancelable);
		
		progressDialog.show();
		progressDialog.percentText.setText(message);
		return progressDialog;
	}
	

}
