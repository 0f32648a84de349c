/*
 * Closes the price editor popup of ServiceOrderAdapter when the back key reaches the popup view:
 * it hides the keyboard over the edit field, dismisses the window and drops the adapter's
 * reference to it.
 */
package app.adapter;

import android.view.KeyEvent;
import android.view.View;

import app.util.UiHelper;

class PopupKeyListener implements View.OnKeyListener {
    private final ServiceOrderAdapter adapter;

    PopupKeyListener(final ServiceOrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (adapter.popupWindow != null && adapter.popupWindow.isShowing()) {
                if (adapter.mode == 1) {
                    UiHelper.hideKeyboard(adapter.goodsEditText,
                            adapter.context);
                } else {
                    UiHelper.hideKeyboard(adapter.goodsEditText,
                            adapter.context);
                }
                adapter.popupWindow.dismiss();
                // With the field cleared, the next showPriceEditor builds a new PopupWindow around
                // the same reused popup view.
                adapter.popupWindow = null;
            }
        }
        // Returning false leaves the key event unconsumed for every key, the back key included.
        return false;
    }
}
