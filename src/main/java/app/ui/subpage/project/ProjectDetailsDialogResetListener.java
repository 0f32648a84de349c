/*
 * Photo-dialog button for ProjectDetailsActivity that calls openGallery() and then dismisses
 * photoDialog, in the same order as the camera button.
 */
package app.ui.subpage.project;

import android.view.View;

class ProjectDetailsDialogResetListener implements View.OnClickListener {
    final ProjectDetailsActivity activity;

    ProjectDetailsDialogResetListener(ProjectDetailsActivity projectdetailsactivity) {
        this.activity = projectdetailsactivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openGallery();
        this.activity.photoDialog.dismiss();
    }
}
