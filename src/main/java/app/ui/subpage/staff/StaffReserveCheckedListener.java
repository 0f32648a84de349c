/*
 * Reacts to the reserve switch on the staff detail fragment. It sets the user's reserve status
 * from the switch, fills default hours when none are set and saves the change with mode 1.
 */
package app.ui.subpage.staff;

import android.widget.CompoundButton;

import app.bean.UserTO;
import app.util.DataUtils;

class StaffReserveCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final StaffDetailsFragment fragment;
    final UserTO user;

    StaffReserveCheckedListener(StaffDetailsFragment fragment, UserTO user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads statusCheck rather than isChecked: checked means status 1 and unchecked means 0.
        // getReserveInfo() must be non-null here.
        if (this.fragment.statusCheck.isChecked()) {
            this.user.getReserveInfo().setStatus(1);
        } else {
            this.user.getReserveInfo().setStatus(0);
        }
        // Fall back to the default working hours when no time range is set yet
        if ((DataUtils.isEmpty(this.user.getReserveInfo().getStartTime())) && (DataUtils.isEmpty(this.user.getReserveInfo().getEndTime()))) {
            this.user.getReserveInfo().setStartTime(DataUtils.parseTime(this.fragment.defaultStartTime));
            this.user.getReserveInfo().setEndTime(DataUtils.parseTime(this.fragment.defaultEndTime));
            // The default range shows as "start-end" without spaces, unlike the " - " that the
            // time picker writes.
            this.fragment.timeView.setText(new StringBuilder().append(this.fragment.defaultStartTime).append("-").append(this.fragment.defaultEndTime).toString());
        }
        // Saved on every toggle, whether or not defaults were applied.
        this.fragment.saveStaffChanges(this.user, 1);
    }
}
