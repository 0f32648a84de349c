/*
 * Maps the gender toggle onto the activity's gender: checked gives 1 and unchecked gives 2.
 */
package app.newui;

import android.widget.CompoundButton;

class ToggleCheckedListener implements
		CompoundButton.OnCheckedChangeListener {
	final ClientDatumActivity activity;

	ToggleCheckedListener(ClientDatumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.gender = 1;
		} else {
			activity.gender = 2;
		}
		// Every change clears the chosen styles, both the displayed text and the customer's list,
		// and marks the form as changed, so styles must be picked again.
		activity.styleText.setText("");
		activity.customer.setStyles(null);
		activity.dirty = true;
	}
}
