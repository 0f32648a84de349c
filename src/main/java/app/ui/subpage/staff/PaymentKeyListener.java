/*
 * Back-key handler for SetPaymentFragment's popup. If the popup is showing, it hides the keyboard
 * from goodsEditText, dismisses the popup and clears the reference. Returning false lets the Back
 * key continue to normal handling.
 */
package app.ui.subpage.staff;

import android.view.KeyEvent;
import android.view.View;

import app.util.UiHelper;

class PaymentKeyListener implements View.OnKeyListener {
    final SetPaymentFragment fragment;

    PaymentKeyListener(SetPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment.popupWindow != null && fragment.popupWindow.isShowing()) {
                UiHelper.hideKeyboard(fragment.goodsEditText, fragment.getActivity());
                fragment.popupWindow.dismiss();
                fragment.popupWindow = null;
            }
        }
        return false;
    }
}
