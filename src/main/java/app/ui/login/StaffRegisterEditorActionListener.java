/*
 * Runs the shop search from the keyboard by resetting page to 1 and calling loadShops.
 */
package app.ui.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class StaffRegisterEditorActionListener implements TextView.OnEditorActionListener {
    private final StaffRegisterActivity activity;

    StaffRegisterEditorActionListener(StaffRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Fires on the IME send action or an Enter key-down, and the null check covers actions
        // that come without a key event. Returning false lets default handling continue.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {

            activity.page = 1;
            activity.loadShops();
        }
        return false;
    }
}
