/*
 * Dialog button handler that has the activity collect the chosen projects, shows projectTypes,
 * then dismisses the dialog. Collection runs before showProjectTypes reads projectTypes.
 */
package app.newui;

import android.content.DialogInterface;

class ServiceDetailsDeleteConfirmListener implements DialogInterface.OnClickListener {

    final ServiceDetailsActivity activity;

    ServiceDetailsDeleteConfirmListener(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.collectSelectedProjects();
        activity.showProjectTypes(activity.projectTypes);
        dialog.dismiss();
    }
}
