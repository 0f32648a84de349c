/*
 * Photo-dialog confirm button: it calls pickFromGallery on EmployeeAcceptanceApplication and then
 * dismisses photoDialog, which must be non-null at that point.
 */
package app.ui.subpage.staff;

import android.view.View;

class PopupConfirmClickListener implements View.OnClickListener {
    final EmployeeAcceptanceApplication application;

    PopupConfirmClickListener(EmployeeAcceptanceApplication employeeAcceptanceApplication) {
        this.application = employeeAcceptanceApplication;
    }

    @Override
    public void onClick(View v) {
        application.pickFromGallery();
        application.photoDialog.dismiss();
    }
}
