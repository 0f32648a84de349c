/*
 * Keeps OpenTheCardActivity's cash payment state in step with its check box. Each change writes
 * the flag, the cashMode number and the label colour together.
 */
package app.ui.work;

import android.graphics.Color;
import android.widget.CompoundButton;

/**
 * Slot 3 of paymentFlags. cashMode is 1 and orange while checked, 2 and grey while unchecked.
 */
class CashPayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OpenTheCardActivity activity;

    CashPayCheckedListener(OpenTheCardActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // In this branch isChecked is true, so the slot always ends equal to the box's state.
            this.activity.paymentFlags[3] = isChecked;
            this.activity.cashMode = 1;
            // Orange here is RGB 255,108,8, and the unchecked grey below is 146,146,146.
            this.activity.cashPayView.setTextColor(Color.rgb(255, 108, 8));
        } else {
            this.activity.paymentFlags[3] = false;
            this.activity.cashMode = 2;
            this.activity.cashPayView.setTextColor(Color.rgb(146, 146, 146));
        }
    }
}
