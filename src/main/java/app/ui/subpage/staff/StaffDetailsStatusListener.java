/*
 * Maps the switch state onto the status of user.getReserveInfo(), 1 when checked and 0 when not,
 * and then calls activity.logoutToLogin().
 */
package app.ui.subpage.staff;

import android.widget.CompoundButton;

import app.util.DataUtils;

/**
 * Updates the reserve status of the user and fills in default times when none are set.
 */
class StaffDetailsStatusListener implements CompoundButton.OnCheckedChangeListener {

    final StaffDetailsActivity activity;

    StaffDetailsStatusListener(StaffDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Until dataLoaded is true, a toggle changes nothing and triggers no call.
        if (activity.dataLoaded) {
            if (isChecked) {
                activity.user.getReserveInfo().setStatus(1);
            } else {
                activity.user.getReserveInfo().setStatus(0);
            }
            // Defaults apply only when both times are empty; an empty start with a set end keeps
            // both unchanged. The default strings are parsed for the model and shown unparsed in
            // the two time views.
            if (DataUtils.isEmpty(activity.user.getReserveInfo().getStartTime())
                    && DataUtils.isEmpty(activity.user.getReserveInfo().getEndTime())) {
                activity.user.getReserveInfo().setStartTime(DataUtils.parseTime(activity.defaultStartTime));
                activity.user.getReserveInfo().setEndTime(DataUtils.parseTime(activity.defaultEndTime));
                activity.beginTimeView.setText(activity.defaultStartTime);
                activity.stopTimeView.setText(activity.defaultEndTime);
            }
            activity.logoutToLogin();
        }
    }
}
