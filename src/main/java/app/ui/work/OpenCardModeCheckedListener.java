package app.ui.work;

import android.widget.CompoundButton;

class OpenCardModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OpenTheCardActivity activity;

    OpenCardModeCheckedListener(OpenTheCardActivity paramOpenTheCardActivity) {
        this.activity = paramOpenTheCardActivity;
    }

    /**
     * sex is 1 while checked and 2 otherwise. OpenCardHandler maps 1 back to checked.
     */
    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
        if (paramBoolean) {
            this.activity.sex = 1;
        } else {
            this.activity.sex = 2;
        }
    }
}
