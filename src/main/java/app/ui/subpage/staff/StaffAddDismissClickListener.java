/*
 * Closes the activity's photoDialog and changes nothing else. photoDialog must be non-null when
 * the click arrives.
 */
package app.ui.subpage.staff;

import android.view.View;

/**
 * Dismisses photoDialog.
 */
class StaffAddDismissClickListener implements View.OnClickListener {

    final StaffAddActivity activity;

    StaffAddDismissClickListener(StaffAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoDialog.dismiss();
    }
}
