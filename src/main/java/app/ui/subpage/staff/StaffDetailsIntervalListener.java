/*
 * Applies the interval picked from a list dialog to the staff detail screen, then calls the
 * activity's logoutToLogin.
 */
package app.ui.subpage.staff;

import android.content.DialogInterface;

class StaffDetailsIntervalListener implements DialogInterface.OnClickListener {
    final StaffDetailsActivity activity;
    final String[] intervals;

    StaffDetailsIntervalListener(StaffDetailsActivity activity, String[] intervals) {
        this.activity = activity;
        this.intervals = intervals;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.intervalView.setText(new StringBuilder().append(this.intervals[which]).append("分钟").toString());
        if ((this.activity.user != null) && (this.activity.user.getReserveInfo() != null)) {
            // which indexes intervals, so picking "30" shows "30分钟" and stores 30. Without a user
            // or reserve info only the label changes, and logoutToLogin still runs.
            this.activity.user.getReserveInfo().setInterval(Integer.parseInt(this.intervals[which]));
        }
        this.activity.logoutToLogin();
    }
}
