/*
 * Photo-dialog action button: it calls takePhoto on EmployeeAcceptanceApplication and then
 * dismisses photoDialog, which must be non-null at that point.
 */
package app.ui.subpage.staff;

import android.view.View;

class PopupActionClickListener implements View.OnClickListener {
    final EmployeeAcceptanceApplication application;

    PopupActionClickListener(EmployeeAcceptanceApplication employeeAcceptanceApplication) {
        this.application = employeeAcceptanceApplication;
    }

    @Override
    public void onClick(View v) {
        application.takePhoto();
        application.photoDialog.dismiss();
    }
}
