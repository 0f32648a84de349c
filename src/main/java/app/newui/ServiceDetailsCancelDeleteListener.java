/*
 * Dialog button handler that asks the activity to collect the selected staff, then shows names
 * from selectedEmps and dismisses the dialog. Collection runs before showEmpNames reads
 * selectedEmps.
 */
package app.newui;

import android.content.DialogInterface;

class ServiceDetailsCancelDeleteListener implements DialogInterface.OnClickListener {

    final ServiceDetailsActivity activity;

    ServiceDetailsCancelDeleteListener(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.collectSelectedStaff();
        activity.showEmpNames(activity.selectedEmps);
        dialog.dismiss();
    }
}
