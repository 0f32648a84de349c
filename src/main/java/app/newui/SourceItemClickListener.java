/*
 * Handles a tap on a source list row: it marks the form as changed, replaces the customer's
 * sources with a single ID, shows its name and closes the popup.
 */
package app.newui;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

class SourceItemClickListener implements
		AdapterView.OnItemClickListener {
	final ClientDatumActivity activity;

	SourceItemClickListener(ClientDatumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.dirty = true;
		List<String> sourceIds = new ArrayList<String>();
		// The ID is the row position as a string, and the label is one row back. For example,
		// position 3 sets sources to ["3"] and shows sourceNames[2].
		sourceIds.add("" + position);
		activity.customer.setSources(sourceIds);
		activity.sourceText.setText(activity.sourceNames[position - 1]);
		activity.popupDialog.dismiss();
	}
}
