/*
 * Confirm button for the photo dialog. It calls the fragment's loadData first, then dismisses
 * photoDialog.
 */
package app.ui;

import android.view.View;

class ChoiceFragmentConfirmListener implements View.OnClickListener {
	final ChoiceFragment fragment;

	ChoiceFragmentConfirmListener(ChoiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.loadData();
		fragment.photoDialog.dismiss();
	}
}
