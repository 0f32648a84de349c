/*
 * Negative-button handler for DateTimePickerDialog that only dismisses the dialog and leaves the
 * target TextView unchanged.
 */
package app.util;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final DateTimePickerDialog owner;

	CancelClickListener(DateTimePickerDialog pickerDialog) {
		owner = pickerDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
	}
}
