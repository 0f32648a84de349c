/*
 * Tapping a salesperson row on the top-up screen first stores that row in editingItemView. It then
 * opens AddSaler with the employee under "ems" and request code 2. AddSaler replies with result
 * code 1001.
 */
package app.ui.work;

import android.content.Intent;
import android.view.View;

import app.bean.EmployeeInfoEx;

class TopUpEditSalerClickListener implements View.OnClickListener {
    final TopUpActivity activity;
    final EmployeeInfoEx employee;
    final View view;

    TopUpEditSalerClickListener(TopUpActivity activity, EmployeeInfoEx employee, View view) {
        this.activity = activity;
        this.employee = employee;
        this.view = view;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity, AddSaler.class).putExtra("ems", this.employee);
        this.activity.editingItemView = this.view;
        this.activity.startActivityForResult(intent, 2);
    }
}
