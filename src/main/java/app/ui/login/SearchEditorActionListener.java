/*
 * Starts a fresh shop search from the first page when the search box's keyboard sends or Enter is
 * pressed.
 */
package app.ui.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final StoreRegisterActivity activity;

	/**
	 * Create a new instance of SearchEditorActionListener
	 */
	SearchEditorActionListener(StoreRegisterActivity storeRegisterActivity) {
		this.activity = storeRegisterActivity;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// Enter is matched only on ACTION_DOWN, so the key-up of the same press does not start a
		// second search.
		if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
			  activity.page=1;
		      activity.loadShops();	
		}
		// Returning false leaves the action unconsumed, so the view's default handling still runs.
		return false;
	}

}
