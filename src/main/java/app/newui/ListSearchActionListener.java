/*
 * Starts a fresh customer search from the search box's keyboard action by reloading from page 1.
 */
package app.newui;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ListSearchActionListener implements TextView.OnEditorActionListener {

    final ClientListActivity activity;

    ListSearchActionListener(ClientListActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Log.i("onEditorAction", actionId + "");
        // && binds tighter than ||, so either the IME search action or an Enter key-down event
        // qualifies. Enter key-up is ignored, so one key press loads once.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.page = 1;
            activity.loadCustomers();
        }
        return false;
    }
}
