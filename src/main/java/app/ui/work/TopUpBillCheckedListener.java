/*
 * Keeps the top-up screen's 挂账 checkbox in step with TopUpActivity. pay reads the flag to require
 * some payment method and sends billType to PayActivity as "bill".
 */
package app.ui.work;

import android.widget.CompoundButton;

/**
 * Tracks option slot 1 of paymentChecked. billType is 1 while checked and 2 while unchecked.
 */
class TopUpBillCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final TopUpActivity activity;

    TopUpBillCheckedListener(TopUpActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Stores true, as isChecked is true here.
            this.activity.paymentChecked[1] = isChecked;
            this.activity.billType = 1;
        } else {
            this.activity.billType = 2;
            this.activity.paymentChecked[1] = false;
        }
    }
}
