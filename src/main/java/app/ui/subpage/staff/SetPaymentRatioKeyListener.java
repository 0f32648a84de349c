/*
 * Attached to the ratio field of SetPaymentFragment's popup. onKeyDown is the only method that
 * acts: on back it checks that popupWindow exists and is showing, hides the keyboard from
 * goodsEditText, then dismisses the popup. Every other key method reports the event as unhandled.
 */
package app.ui.subpage.staff;

import android.text.Editable;
import android.text.InputType;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

import app.util.UiHelper;

/**
 * Key listener of the ratio input in SetPaymentFragment's popup: numeric input, and the back key
 * closes the popup.
 */
class SetPaymentRatioKeyListener implements KeyListener {
    final SetPaymentFragment fragment;

    SetPaymentRatioKeyListener(SetPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getInputType() {
        // Only the number class is set, with no decimal or signed flags, so the soft keyboard
        // offers whole digits.
        return InputType.TYPE_CLASS_NUMBER;
    }

    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The null check keeps a back press from failing before the popup has been created.
            if (fragment.popupWindow != null && fragment.popupWindow.isShowing()) {
                UiHelper.hideKeyboard(fragment.goodsEditText, fragment.getActivity());
                fragment.popupWindow.dismiss();
            }
            // Back is reported as handled even when no popup is showing.
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        // Key-up and other events fall through to default handling.
        return false;
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return false;
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
    }
}
