/*
 * Applies a style picked from the activity's styleOptionsExtra popup list to the customer being
 * edited, shows its name and closes the popup.
 */
package app.newui;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

class FemaleStyleItemClickListener implements
		AdapterView.OnItemClickListener {
	final ClientDatumActivity activity;

	FemaleStyleItemClickListener(ClientDatumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Marks the form as changed before the new style is written.
		activity.dirty = true;
		List<String> styleIds = new ArrayList<String>();
		// Row n maps to element n - 1, so row 1 takes element 0. The style's index is stored as
		// text, for example 8 becomes "8", and the one-item list replaces any earlier styles.
		styleIds.add((activity.styleOptionsExtra.get(position - 1).getIndex()) + "");
		activity.customer.setStyles(styleIds);
		activity.styleText.setText(activity.styleOptionsExtra
				.get(position - 1).getValue());
		activity.popupDialog.dismiss();
	}
}
