/*
 * Click handler that only closes the activity's photo dialog and leaves the customer data
 * untouched.
 */
package app.newui;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final ClientDatumActivity activity;

	DismissClickListener(ClientDatumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.photoDialog.dismiss();
	}
}
