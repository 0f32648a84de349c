package app.ui.subpage;

import android.widget.CompoundButton;

/**
 * Checked sets gender to 1 and unchecked sets it back to 2, the value submitAppointment sends.
 */
class AnyStaffCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SubscribeAddActivity activity;

    AnyStaffCheckChangeListener(SubscribeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked)
            activity.gender = 1;
        else
            activity.gender = 2;
    }
}
