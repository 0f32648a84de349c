/*
 * Keeps the activity's sex field in step with a compound button, so the field follows the last
 * toggle. This handler writes no value other than 1 or 2.
 */
package app.ui.subpage.staff;

import android.widget.CompoundButton;

/**
 * Sets activity.sex to 1 when checked, 2 when unchecked.
 */
class StaffAddCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final StaffAddActivity activity;

    StaffAddCheckedListener(StaffAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            activity.sex = 1;
        } else {
            activity.sex = 2;
        }
    }
}
