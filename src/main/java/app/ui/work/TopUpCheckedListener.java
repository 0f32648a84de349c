/*
 * Maps a checkbox's state in TopUpActivity onto two fields. Checked sets paymentChecked[0] to true
 * and singingType to 1. Unchecked sets paymentChecked[0] to false and singingType to 2. Only index
 * 0 of paymentChecked is touched.
 */
package app.ui.work;

import android.widget.CompoundButton;

class TopUpCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final TopUpActivity activity;

    TopUpCheckedListener(TopUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.paymentChecked[0] = true;
            activity.singingType = 1;
        } else {
            activity.singingType = 2;
            activity.paymentChecked[0] = false;
        }
    }
}
