/*
 * Handles a tap on an age-type list row: it marks the client form as changed, stores the tapped
 * position as the customer's age type, shows the matching name and closes the popup.
 */
package app.newui;

import android.view.View;
import android.widget.AdapterView;

class AgeTypeItemClickListener implements
		AdapterView.OnItemClickListener {
	final ClientDatumActivity activity;

	AgeTypeItemClickListener(ClientDatumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.dirty = true;
		activity.customer.setAgeType(position);
		// The stored age type is the raw position, but the label is one row back. For example,
		// position 2 stores age type 2 and shows ageNames[1].
		activity.ageText.setText(activity.ageNames[position - 1]);
		activity.popupDialog.dismiss();
	}
}
