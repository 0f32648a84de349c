/*
 * Click handler that re-runs StoreRegisterActivity.loadShops with the current page and search
 * text; it is passed to setupListView.
 */
package app.ui.login;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

	final StoreRegisterActivity activity;

	/**
	 * Create a new instance of RetryClickListener
	 */
	RetryClickListener(StoreRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadShops();
	}

}
