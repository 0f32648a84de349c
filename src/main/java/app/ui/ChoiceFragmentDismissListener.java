/*
 * Dismiss action for the fragment popup. It calls initViews on the fragment before closing
 * popupWindow.
 */
package app.ui;

import android.view.View;

class ChoiceFragmentDismissListener implements View.OnClickListener {
	final ChoiceFragment fragment;

	ChoiceFragmentDismissListener(ChoiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.initViews();
		fragment.popupWindow.dismiss();
	}
}
