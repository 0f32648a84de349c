/*
 * Click handler that resets OpenCardFragment to page 1 and requests records again with the
 * fragment's "creditsign" argument.
 */
package app.ui.fragment;

import android.view.View;

class OpenCardRefreshClickListener implements View.OnClickListener {
	final OpenCardFragment fragment;

	OpenCardRefreshClickListener(OpenCardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.pageIndex = 1;
		fragment.requestRecords(fragment.getArguments().getInt("creditsign"));
	}

}
