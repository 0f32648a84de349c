/*
 * Keeps OpenTheCardActivity's bill payment state in step with its check box. Each change writes
 * the flag, the billMode number and the label colour together.
 */
package app.ui.work;

import android.graphics.Color;
import android.widget.CompoundButton;

/**
 * Slot 2 of paymentFlags. billMode is 1 and orange while checked, 2 and grey while unchecked.
 */
class BillPayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OpenTheCardActivity activity;

    BillPayCheckedListener(OpenTheCardActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // In this branch isChecked is true, so the slot always ends equal to the box's state.
            this.activity.paymentFlags[2] = isChecked;
            this.activity.billMode = 1;
            // Orange here is RGB 255,108,8, and the unchecked grey below is 146,146,146.
            this.activity.creditPayView.setTextColor(Color.rgb(255, 108, 8));
        } else {
            this.activity.paymentFlags[2] = false;
            this.activity.billMode = 2;
            this.activity.creditPayView.setTextColor(Color.rgb(146, 146, 146));
        }
    }
}
