/*
 * Click handler for the fifth image slot of ProjectDetailsActivity: it calls logoutToLogin(), then
 * makes basicImgE the current image view with index 4.
 */
package app.ui.subpage.project;

import android.view.View;

class ProjectDetailsTabFifthListener implements View.OnClickListener {
    final ProjectDetailsActivity activity;

    ProjectDetailsTabFifthListener(ProjectDetailsActivity projectdetailsactivity) {
        this.activity = projectdetailsactivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.logoutToLogin();
        this.activity.currentImageView = this.activity.basicImgE;
        this.activity.currentImageIndex = 4;
    }
}
