/*
 * Calls the activity's takePhoto and then closes photoDialog. The dialog is dismissed only after
 * takePhoto returns, and photoDialog must be non-null at that point.
 */
package app.ui.subpage.staff;

import android.view.View;

/**
 * Takes a photo and dismisses photoDialog.
 */
class StaffAddSecondaryClickListener implements View.OnClickListener {

    final StaffAddActivity activity;

    StaffAddSecondaryClickListener(StaffAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.takePhoto();
        activity.photoDialog.dismiss();
    }
}
