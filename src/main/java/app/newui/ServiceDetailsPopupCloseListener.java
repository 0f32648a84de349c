/*
 * Closes the activity's photo dialog and nothing else; photoDialog must already exist when this
 * fires.
 */
package app.newui;

import android.view.View;

class ServiceDetailsPopupCloseListener implements View.OnClickListener {

    final ServiceDetailsActivity activity;

    ServiceDetailsPopupCloseListener(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoDialog.dismiss();
    }
}
