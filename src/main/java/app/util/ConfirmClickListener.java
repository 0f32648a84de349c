/*
 * Positive-button handler that copies the time part of the picked value into the caller's
 * TextView.
 */
package app.util;

import android.content.DialogInterface;
import android.widget.TextView;

class ConfirmClickListener implements DialogInterface.OnClickListener {
	final DateTimePickerDialog owner;
	final TextView textView;

	ConfirmClickListener(DateTimePickerDialog pickerDialog, TextView textView) {
		owner = pickerDialog;
		this.textView=textView;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		
		// In "yyyy年MM月dd日 HH:mm" the characters 11 to 16 are " HH:mm", so the text keeps a leading
		// space, e.g. " 11:00".
		textView.setText(owner.selectedText.subSequence(11, 17));
	}
}
