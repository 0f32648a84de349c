/*
 * Dialog button handler that only dismisses the dialog; the click does not use the stored
 * activity.
 */
package app.ui.subpage.member;

import android.content.DialogInterface;

	class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
	
		final UpdatePayCardActivity activity;

	DismissDialogListener(UpdatePayCardActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}

	}
