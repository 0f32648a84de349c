/*
 * Lets the back key close the ratio popup. It hides the keyboard and clears popupWindow, so later
 * null checks see no open popup.
 */
package app.ui.subpage.staff;

import android.view.KeyEvent;
import android.view.View;

import app.util.UiHelper;

class PaymentPopupKeyListener implements View.OnKeyListener {
    final StaffPaymentActivity activity;

    PaymentPopupKeyListener(StaffPaymentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Back key closes the popup
        if ((keyCode == KeyEvent.KEYCODE_BACK) && ((this.activity.popupWindow != null) && (this.activity.popupWindow.isShowing()))) {
            UiHelper.hideKeyboard(this.activity.goodsEdit, this.activity);
            this.activity.popupWindow.dismiss();
            this.activity.popupWindow = null;
        }

        // Always returns false, so the key event is not consumed and normal back handling still
        // runs.
        return false;
    }
}
