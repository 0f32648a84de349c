/*
 * Click handler for the fourth image slot of ProjectDetailsActivity: it calls logoutToLogin(),
 * then makes basicImgD the current image view with index 3.
 */
package app.ui.subpage.project;

import android.view.View;

class ProjectDetailsTabFourthListener implements View.OnClickListener {
    final ProjectDetailsActivity activity;

    ProjectDetailsTabFourthListener(ProjectDetailsActivity projectdetailsactivity) {
        this.activity = projectdetailsactivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.logoutToLogin();
        this.activity.currentImageView = this.activity.basicImgD;
        this.activity.currentImageIndex = 3;
    }
}
