/*
 * Photo-dialog cancel button: it closes photoDialog without starting capture or gallery picking,
 * and changes no other activity state itself.
 */
package app.ui.subpage.staff;

import android.view.View;

class PopupCancelClickListener implements View.OnClickListener {
    final EmployeeAcceptanceApplication application;

    PopupCancelClickListener(EmployeeAcceptanceApplication employeeAcceptanceApplication) {
        this.application = employeeAcceptanceApplication;
    }

    @Override
    public void onClick(View v) {
        application.photoDialog.dismiss();
    }
}
