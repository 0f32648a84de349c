/*
 * Audit menu action that closes the menu dialog if it is showing and then opens
 * ToAuditStaffActivity for a result. Request code 2 keeps its result apart from codes 1 and 3 used
 * by the other staff menu entries.
 */
package app.ui.subpage.staff;

import android.content.Intent;
import android.view.View;

class NewStaffAuditClickListener implements View.OnClickListener {
    final NewStaffManageActivity activity;

    NewStaffAuditClickListener(NewStaffManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.menuDialog != null && activity.menuDialog.isShowing()) {
            activity.menuDialog.dismiss();
        }
        activity.startActivityForResult(new Intent(activity, ToAuditStaffActivity.class), 2);
    }
}
