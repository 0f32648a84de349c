/*
 * Tapping a salesperson row on the card-opening screen first stores that row in currentSalerView.
 * It then opens AddSaler with the employee under "ems" and request code 2. AddSaler answers with
 * result code 1001 and the edited employee under the same key.
 */
package app.ui.work;

import android.content.Intent;
import android.view.View;

import app.bean.EmployeeInfoEx;

class OpenCardEmployeeSelectClickListener implements View.OnClickListener {
    final OpenTheCardActivity activity;
    final EmployeeInfoEx employee;
    final View view;

    OpenCardEmployeeSelectClickListener(OpenTheCardActivity activity, EmployeeInfoEx employee, View view) {
        this.activity = activity;
        this.employee = employee;
        this.view = view;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity, AddSaler.class).putExtra("ems", this.employee);
        this.activity.currentSalerView = this.view;
        this.activity.startActivityForResult(intent, 2);
    }
}
