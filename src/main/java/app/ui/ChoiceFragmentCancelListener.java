/*
 * Cancel button for the fragment's photo dialog. It re-runs initListeners on the fragment and then
 * dismisses photoDialog.
 */
package app.ui;

import android.view.View;

class ChoiceFragmentCancelListener implements View.OnClickListener {
	final ChoiceFragment fragment;

	ChoiceFragmentCancelListener(ChoiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.initListeners();
		fragment.photoDialog.dismiss();
	}
}
