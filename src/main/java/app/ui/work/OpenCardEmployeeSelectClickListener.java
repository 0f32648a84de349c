package app.ui.work;

import android.content.Intent;
import android.view.View;

import app.bean.EmployeeInfoEx;

class OpenCardEmployeeSelectClickListener implements View.OnClickListener {
    final OpenTheCardActivity activity;
    final EmployeeInfoEx employee;
    final View view;

    OpenCardEmployeeSelectClickListener(OpenTheCardActivity paramOpenTheCardActivity, EmployeeInfoEx paramEmployeeInfoEx, View paramView) {
        this.activity = paramOpenTheCardActivity;
        this.employee = paramEmployeeInfoEx;
        this.view = paramView;
    }

    /**
     * Opens AddSaler for this employee with request code 2.
     */
    public void onClick(View paramView) {
        Intent localIntent = new Intent(this.activity, AddSaler.class).putExtra("ems", this.employee);
        // Remembers the tapped row so the returned employee can be matched to it.
        this.activity.currentSalerView = this.view;
        this.activity.startActivityForResult(localIntent, 2);
    }
}
