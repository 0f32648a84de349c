package app.ui.subpage.staff;

import android.content.DialogInterface;

/**
 * Confirm button: lets the staff member leave, dismisses the dialog and finishes the activity.
 */
class StaffDetailsConfirmClickListener implements DialogInterface.OnClickListener {

    final StaffDetailsActivity activity;

    StaffDetailsConfirmClickListener(StaffDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.leaveStaff(activity.user);
        dialog.dismiss();
        // finish runs right after leaveStaff returns; this listener does not wait for a result.
        activity.finish();
    }
}
