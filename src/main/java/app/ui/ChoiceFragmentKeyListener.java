/*
 * Closes the fragment's popup window on a Back key event while the popup is showing.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

class ChoiceFragmentKeyListener implements View.OnKeyListener {
	final ChoiceFragment fragment;

	ChoiceFragmentKeyListener(ChoiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && fragment.popupWindow != null
				&& fragment.popupWindow.isShowing()) {
			// Clearing the reference after dismiss keeps a second Back press from touching a
			// closed window. The method returns false either way.
			fragment.popupWindow.dismiss();
			fragment.popupWindow = null;
			return false;
		}
		return false;
	}

}
