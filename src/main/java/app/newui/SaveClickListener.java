/*
 * Click handler in the photo dialog that calls pickImageFromGallery on the activity and then
 * closes the dialog.
 */
package app.newui;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
	final ClientDatumActivity activity;

	SaveClickListener(ClientDatumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pickImageFromGallery();
		activity.photoDialog.dismiss();
	}
}
