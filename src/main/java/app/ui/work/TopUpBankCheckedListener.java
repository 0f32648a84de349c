/*
 * Keeps the top-up screen's bank-card checkbox in step with TopUpActivity. pay reads the flag to
 * require some payment method and sends bankType to PayActivity as "bank".
 */
package app.ui.work;

import android.widget.CompoundButton;

/**
 * Tracks option slot 3 of paymentChecked. bankType is 1 while checked and 2 while unchecked.
 */
class TopUpBankCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final TopUpActivity activity;

    TopUpBankCheckedListener(TopUpActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Stores true, as isChecked is true here.
            this.activity.paymentChecked[3] = isChecked;
            this.activity.bankType = 1;
        } else {
            this.activity.bankType = 2;
            this.activity.paymentChecked[3] = false;
        }
    }
}
