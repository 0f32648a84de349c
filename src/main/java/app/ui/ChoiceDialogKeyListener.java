/*
 * Back-key handling for ChoiceActivity's popup. It dismisses the popup only if it is showing, then
 * clears the field.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

class ChoiceDialogKeyListener implements View.OnKeyListener {
final ChoiceActivity activity;

ChoiceDialogKeyListener(ChoiceActivity activity) {
    this.activity = activity;
}

@Override
public boolean onKey(View v, int keyCode, KeyEvent event) {
    // Both branches return false, so the activity still gets the Back press after the popup
    // closes. The null field stops a second dismiss.
    if (keyCode == KeyEvent.KEYCODE_BACK && activity.popupWindow != null
            && activity.popupWindow.isShowing()) {
        activity.popupWindow.dismiss();
        activity.popupWindow = null;
        return false;
    }
    return false;
}
}
