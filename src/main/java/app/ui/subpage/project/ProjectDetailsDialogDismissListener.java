/*
 * Photo-dialog button for ProjectDetailsActivity that only dismisses photoDialog and leaves the
 * current image choice as it was.
 */
package app.ui.subpage.project;

import android.view.View;

class ProjectDetailsDialogDismissListener implements View.OnClickListener {
    final ProjectDetailsActivity activity;

    ProjectDetailsDialogDismissListener(ProjectDetailsActivity projectdetailsactivity) {
        this.activity = projectdetailsactivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.photoDialog.dismiss();
    }
}
