/*
 * Click handler for the third image slot of ProjectDetailsActivity: it calls logoutToLogin(), then
 * makes basicImgC the current image view with index 2.
 */
package app.ui.subpage.project;

import android.view.View;

class ProjectDetailsTabThirdListener implements View.OnClickListener {
    final ProjectDetailsActivity activity;

    ProjectDetailsTabThirdListener(ProjectDetailsActivity projectdetailsactivity) {
        this.activity = projectdetailsactivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.logoutToLogin();
        this.activity.currentImageView = this.activity.basicImgC;
        this.activity.currentImageIndex = 2;
    }
}
