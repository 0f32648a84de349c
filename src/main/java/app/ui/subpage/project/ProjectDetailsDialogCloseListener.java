/*
 * Photo-dialog button for ProjectDetailsActivity: it calls openCamera() and then dismisses
 * photoDialog, so the dialog closes once the camera has been started.
 */
package app.ui.subpage.project;

import android.view.View;

class ProjectDetailsDialogCloseListener implements View.OnClickListener {
    final ProjectDetailsActivity activity;

    ProjectDetailsDialogCloseListener(ProjectDetailsActivity projectdetailsactivity) {
        this.activity = projectdetailsactivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openCamera();
        this.activity.photoDialog.dismiss();
    }
}
