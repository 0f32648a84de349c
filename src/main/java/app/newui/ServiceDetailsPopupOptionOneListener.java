/*
 * First option in the photo dialog: calls the activity's logoutToLogin, then dismisses
 * photoDialog, in that order.
 */
package app.newui;

import android.view.View;

class ServiceDetailsPopupOptionOneListener implements View.OnClickListener {

    final ServiceDetailsActivity activity;

    ServiceDetailsPopupOptionOneListener(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logoutToLogin();
        activity.photoDialog.dismiss();
    }
}
