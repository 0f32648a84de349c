/*
 * Close button for the fragment's photo dialog. It only dismisses photoDialog, with no other state
 * change.
 */
package app.ui;

import android.view.View;

class ChoiceFragmentCloseListener implements View.OnClickListener {
	final ChoiceFragment fragment;

	ChoiceFragmentCloseListener(ChoiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.photoDialog.dismiss();
	}
}
