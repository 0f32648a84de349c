/*
 * Maps a compound button's checked state onto StaffJoinActivity's sex field: checked sets 1 and
 * unchecked sets 2.
 */
package app.ui.login;

import android.widget.CompoundButton;

class StaffJoinCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final StaffJoinActivity activity;

    StaffJoinCheckedListener(StaffJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        if (isChecked) {
            activity.sex = 1;
        } else {
            activity.sex = 2;
        }
    }

}
