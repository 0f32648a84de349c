/*
 * Dismisses AddStoreActivity's popup when the back key is pressed while that popup is showing.
 */
package app.ui.login;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    private final AddStoreActivity activity;

    BackKeyListener(AddStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && activity.popupWindow != null
                && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
            // Clearing the reference lets later null checks treat the popup as gone.
            activity.popupWindow = null;
        }
        // False leaves the key event unconsumed, so normal back handling still follows.
        return false;
    }
}
