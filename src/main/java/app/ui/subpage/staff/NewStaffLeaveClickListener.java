/*
 * Departed-staff menu action that closes the menu dialog if it is showing and then opens
 * LeaveActivity for a result. Request code 3 keeps its result apart from codes 1 and 2.
 */
package app.ui.subpage.staff;

import android.content.Intent;
import android.view.View;

class NewStaffLeaveClickListener implements View.OnClickListener {
    final NewStaffManageActivity activity;

    NewStaffLeaveClickListener(NewStaffManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.menuDialog != null && activity.menuDialog.isShowing()) {
            activity.menuDialog.dismiss();
        }
        activity.startActivityForResult(new Intent(activity, LeaveActivity.class), 3);
    }
}
