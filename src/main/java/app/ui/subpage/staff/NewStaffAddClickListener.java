/*
 * Add-staff menu action that closes the menu dialog if it is showing and then opens
 * StaffAddActivity for a result. Request code 1 keeps its result apart from codes 2 and 3 used by
 * the other staff menu entries.
 */
package app.ui.subpage.staff;

import android.content.Intent;
import android.view.View;

class NewStaffAddClickListener implements View.OnClickListener {

    final NewStaffManageActivity activity;

    NewStaffAddClickListener(NewStaffManageActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        if (activity.menuDialog != null && activity.menuDialog.isShowing()) {
            activity.menuDialog.dismiss();
        }
        activity.startActivityForResult(new Intent(activity, StaffAddActivity.class), 1);
    }
}
