/*
 * Confirm button handler for a dialog: asks the activity to delete the card, then dismisses the
 * dialog after deleteCard returns.
 */
package app.ui.subpage.member;

import android.content.DialogInterface;

	class UpdatePayCardConfirmListener implements DialogInterface.OnClickListener {
		final UpdatePayCardActivity activity;

	UpdatePayCardConfirmListener(UpdatePayCardActivity activity) {
			this.activity = activity;
		}
	
			@Override
			public void onClick(DialogInterface dialog, int which) {
				activity.deleteCard();
				dialog.dismiss();
			}
		}
