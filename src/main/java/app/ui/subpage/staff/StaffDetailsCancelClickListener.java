/*
 * Closes the dialog passed in. The button index is ignored and no activity state changes.
 */
package app.ui.subpage.staff;

import android.content.DialogInterface;

/**
 * Cancel button: dismisses the dialog.
 */
class StaffDetailsCancelClickListener implements DialogInterface.OnClickListener {

    final StaffDetailsActivity activity;

    StaffDetailsCancelClickListener(StaffDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
