/*
 * Back-key handler for the PerformanceAdapter popup. When the popup is showing, it hides the
 * keyboard for amountEdit, closes the popup and clears the field.
 */
package app.adapter;

import android.view.KeyEvent;
import android.view.View;

import app.util.UiHelper;

class PerformancePopupKeyListener implements View.OnKeyListener {
	final PerformanceAdapter adapter;

	PerformancePopupKeyListener(PerformanceAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (adapter.popupWindow != null)
				&& (adapter.popupWindow.isShowing())) {
			UiHelper.hideKeyboard(adapter.amountEdit, adapter.activity);
			adapter.popupWindow.dismiss();
			// Clearing the field makes the null check above skip later back presses until a new
			// popup is set.
			adapter.popupWindow = null;
		}
		// Returning false leaves the key event unconsumed, so other handlers still receive it.
		return false;
	}
}
