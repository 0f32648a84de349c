/*
 * Fragment version of the interval picker. It shows the chosen entry with the minutes suffix,
 * stores it in the user's reserve info when present and saves the user.
 */
package app.ui.subpage.staff;

import android.content.DialogInterface;

class StaffFragmentIntervalListener implements DialogInterface.OnClickListener {
    final StaffDetailsFragment fragment;
    final String[] intervals;

    StaffFragmentIntervalListener(StaffDetailsFragment fragment, String[] intervals) {
        this.fragment = fragment;
        this.intervals = intervals;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.intervalView.setText(new StringBuilder().append(this.intervals[which]).append("分钟").toString());
        if ((this.fragment.user != null) && (this.fragment.user.getReserveInfo() != null)) {
            this.fragment.user.getReserveInfo().setInterval(Integer.parseInt(this.intervals[which]));
        }
        // Mode 2 marks an interval change. The reserve switch saves with 1 and the time range with
        // 3.
        this.fragment.saveStaffChanges(this.fragment.user, 2);
    }
}
