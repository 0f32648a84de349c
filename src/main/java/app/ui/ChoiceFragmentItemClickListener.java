/*
 * List-item click inside the fragment's popup. It passes the clicked row view to bindView, then
 * closes the popup.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

class ChoiceFragmentItemClickListener implements AdapterView.OnItemClickListener {
	final ChoiceFragment fragment;

	ChoiceFragmentItemClickListener(ChoiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only the row view is used; position and id are ignored, so bindView must read whatever
		// it needs from the view itself.
		fragment.bindView(view);
		fragment.popupWindow.dismiss();
	};
}
