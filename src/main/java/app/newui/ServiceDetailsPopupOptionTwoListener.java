/*
 * Second option in the photo dialog: calls openCamera on the activity, then dismisses photoDialog.
 */
package app.newui;

import android.view.View;

class ServiceDetailsPopupOptionTwoListener implements View.OnClickListener {

    final ServiceDetailsActivity activity;

    ServiceDetailsPopupOptionTwoListener(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCamera();
        activity.photoDialog.dismiss();
    }
}
