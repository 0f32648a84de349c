/*
 * Click handler that resets RechargeFragment to page 1 and reloads records with the fragment's
 * "creditSign" argument.
 */
package app.ui.fragment;

import android.view.View;

class RechargeRefreshClickListener implements View.OnClickListener {
	final RechargeFragment fragment;

	RechargeRefreshClickListener(RechargeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.pageIndex = 1;
		fragment.loadRecords(fragment.getArguments().getInt("creditSign"));
	}

}
