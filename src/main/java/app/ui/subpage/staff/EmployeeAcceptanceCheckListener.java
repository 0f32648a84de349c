/*
 * Copies a compound button's checked state into the shared status field of
 * EmployeeAcceptanceApplication, so the choice is kept on the activity as a number rather than
 * only in the view.
 */
package app.ui.subpage.staff;

import android.widget.CompoundButton;

class EmployeeAcceptanceCheckListener implements CompoundButton.OnCheckedChangeListener {
    final EmployeeAcceptanceApplication application;

    EmployeeAcceptanceCheckListener(EmployeeAcceptanceApplication employeeAcceptanceApplication) {
        this.application = employeeAcceptanceApplication;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 1 when checked, 2 otherwise
        if (isChecked)
            this.application.status = 1;
        else
            this.application.status = 2;
    }
}
