/*
 * Click handler for the first image slot of ProjectDetailsActivity: it calls logoutToLogin(), then
 * makes basicImgA the current image view with index 0.
 */
package app.ui.subpage.project;

import android.view.View;

class ProjectDetailsTabAllListener implements View.OnClickListener {
    final ProjectDetailsActivity activity;

    ProjectDetailsTabAllListener(ProjectDetailsActivity projectdetailsactivity) {
        this.activity = projectdetailsactivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.logoutToLogin();
        this.activity.currentImageView = this.activity.basicImgA;
        this.activity.currentImageIndex = 0;
    }
}
