/*
 * Mirrors the signed-pay checkbox of the card-opening screen into OpenTheCardActivity. The
 * activity keeps a flag, a mode number and the label colour, and every change rewrites all three,
 * so they always match the box.
 */
package app.ui.work;

import android.graphics.Color;
import android.widget.CompoundButton;

/**
 * Slot 0 of paymentFlags. signingMode is 1 and orange while checked, 2 and grey while unchecked.
 */
class SignedPayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OpenTheCardActivity activity;

    SignedPayCheckedListener(OpenTheCardActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // isChecked is true on this branch, so the slot is set to true.
            this.activity.paymentFlags[0] = isChecked;
            this.activity.signingMode = 1;
            this.activity.signedPayView.setTextColor(Color.rgb(255, 108, 8));
        } else {
            this.activity.paymentFlags[0] = false;
            this.activity.signingMode = 2;
            this.activity.signedPayView.setTextColor(Color.rgb(146, 146, 146));
        }
    }
}
