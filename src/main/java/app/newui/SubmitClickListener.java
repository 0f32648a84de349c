/*
 * Click handler in the photo dialog that calls takePhoto on the activity and then closes the
 * dialog.
 */
package app.newui;

import android.view.View;

class SubmitClickListener implements
		android.view.View.OnClickListener {
	final ClientDatumActivity activity;

	SubmitClickListener(ClientDatumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.takePhoto();
		activity.photoDialog.dismiss();
	}
}
