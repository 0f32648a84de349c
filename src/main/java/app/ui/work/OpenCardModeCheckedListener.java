/*
 * Maps the checkbox state to the activity's sex code: checked gives 1 and unchecked gives 2. This
 * matches the handler, which checks the box when a member's sex is 1.
 */
package app.ui.work;

import android.widget.CompoundButton;

class OpenCardModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OpenTheCardActivity activity;

    OpenCardModeCheckedListener(OpenTheCardActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.sex = 1;
        } else {
            this.activity.sex = 2;
        }
    }
}
