/*
 * Lets the back key close the job popup of EmployeeAcceptanceApplication: if jobPopup is showing,
 * it is dismissed and the field is cleared.
 */
package app.ui.subpage.staff;

import android.view.KeyEvent;
import android.view.View;

class DialogKeyListener implements View.OnKeyListener {

    final EmployeeAcceptanceApplication application;

    DialogKeyListener(EmployeeAcceptanceApplication employeeAcceptanceApplication) {
        this.application = employeeAcceptanceApplication;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && application.jobPopup != null
                && application.jobPopup.isShowing()) {
            application.jobPopup.dismiss();
            // Clearing the field means the matching key-up event fails the isShowing check.
            application.jobPopup = null;
        }
        // Returning false leaves the key unconsumed, so other back handling still runs.
        return false;
    }
}
