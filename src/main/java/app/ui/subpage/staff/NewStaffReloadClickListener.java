/*
 * Reload button for NewStaffManageActivity; like a pull-down, it resets pageNo to 1 and calls
 * loadStaff.
 */
package app.ui.subpage.staff;

import android.view.View;

class NewStaffReloadClickListener implements View.OnClickListener {
    final NewStaffManageActivity activity;

    NewStaffReloadClickListener(NewStaffManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pageNo = 1;
        activity.loadStaff();
    }
}
