/*
 * Keeps the top-up screen's cash checkbox in step with TopUpActivity. pay reads the flag to
 * require some payment method and sends cashType to PayActivity as "cash".
 */
package app.ui.work;

import android.widget.CompoundButton;

/**
 * Tracks option slot 2 of paymentChecked. cashType is 1 while checked and 2 while unchecked.
 */
class TopUpCashCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final TopUpActivity activity;

    TopUpCashCheckedListener(TopUpActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Stores true, as isChecked is true here.
            this.activity.paymentChecked[2] = isChecked;
            this.activity.cashType = 1;
        } else {
            this.activity.cashType = 2;
            this.activity.paymentChecked[2] = false;
        }
    }
}
