/*
 * Click handler for the second image slot of ProjectDetailsActivity: it calls logoutToLogin(),
 * then makes basicImgB the current image view with index 1.
 */
package app.ui.subpage.project;

import android.view.View;

class ProjectDetailsTabSecondListener implements View.OnClickListener {
    final ProjectDetailsActivity activity;

    ProjectDetailsTabSecondListener(ProjectDetailsActivity projectdetailsactivity) {
        this.activity = projectdetailsactivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.logoutToLogin();
        this.activity.currentImageView = this.activity.basicImgB;
        this.activity.currentImageIndex = 1;
    }
}
