package app.ui.subpage.staff;

import android.view.View;

/**
 * Picks a photo from the gallery and dismisses photoDialog.
 */
class StaffAddPrimaryClickListener implements View.OnClickListener {

    final StaffAddActivity activity;

    StaffAddPrimaryClickListener(StaffAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The gallery pick starts before the dialog is dismissed, within the same click.
        activity.pickFromGallery();
        activity.photoDialog.dismiss();
    }
}
