/*
 * Maps the sex toggle onto activity.user, storing 1 when checked and 2 when unchecked.
 * activity.user must already be set before the toggle changes.
 */
package app.ui.subpage.staff;

import android.widget.CompoundButton;

class ModifyStaffSexChangeListener implements CompoundButton.OnCheckedChangeListener {

    final ModifyTheStaffInfoActivity activity;

    ModifyStaffSexChangeListener(ModifyTheStaffInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.user.setSex(1);
        } else {
            activity.user.setSex(2);
        }
    }
}
