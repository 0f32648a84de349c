/*
 * Click handler that calls the activity's logoutToLogin, whichever view was clicked.
 */
package app.ui.subpage.report;

import android.view.View;

class ServiceStatisticsClickListener implements View.OnClickListener {
    final ServiceStatisticsActivity activity;

    ServiceStatisticsClickListener(ServiceStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logoutToLogin();
    }
}
