/*
 * Handles the back key on the brand screen. If the popup is showing, it is closed and its
 * reference is cleared.
 */
package app.ui.subpage.project;

import android.view.KeyEvent;
import android.view.View;

class ChooseBrandKeyListener implements View.OnKeyListener {
ChooseBrandKeyListener(ChooseTheBrandActivity chooseTheBrandActivity) {
	activity = chooseTheBrandActivity;
}

final ChooseTheBrandActivity activity;
@Override
public boolean onKey(View v, int keyCode, KeyEvent event) {
	if ((keyCode == KeyEvent.KEYCODE_BACK)) {
		if (activity.popupWindow!=null&&activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
			// Clearing the field makes the null check above skip the popup on later back presses.
			activity.popupWindow = null;
		}

	}
	// The key event is never consumed, so the back press still reaches its default handling.
	return false;
}

}
