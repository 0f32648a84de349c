package app.ui.work;

import android.graphics.Color;
import android.widget.CompoundButton;

/**
 * Slot 0 of paymentFlags. singingMode is 1 and orange while checked, 2 and grey while unchecked.
 */
class OpenCardCheckedListener1 implements CompoundButton.OnCheckedChangeListener {
    final OpenTheCardActivity activity;

    OpenCardCheckedListener1(OpenTheCardActivity paramOpenTheCardActivity) {
        this.activity = paramOpenTheCardActivity;
    }

    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
        if (paramBoolean) {
            this.activity.paymentFlags[0] = paramBoolean;
            this.activity.singingMode = 1;
            this.activity.signedPayView.setTextColor(Color.rgb(255, 108, 8));
        } else {
            this.activity.paymentFlags[0] = false;
            this.activity.singingMode = 2;
            this.activity.signedPayView.setTextColor(Color.rgb(146, 146, 146));
        }
    }
}
