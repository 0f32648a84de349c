package app.ui.work;

import android.content.Intent;
import android.view.View;

import app.bean.EmployeeInfoEx;

class TopUpEditSalerClickListener implements View.OnClickListener {
    final TopUpActivity activity;
    final EmployeeInfoEx employee;
    final View view;

    TopUpEditSalerClickListener(TopUpActivity paramTopUpActivity, EmployeeInfoEx paramEmployeeInfoEx, View paramView) {
        this.activity = paramTopUpActivity;
        this.employee = paramEmployeeInfoEx;
        this.view = paramView;
    }

    /**
     * Opens AddSaler for this employee with request code 2.
     */
    public void onClick(View paramView) {
        Intent localIntent = new Intent(this.activity, AddSaler.class).putExtra("ems", this.employee);
        // Remembers which row was tapped before launching, so the result can be matched to it.
        this.activity.editingItemView = this.view;
        this.activity.startActivityForResult(localIntent, 2);
    }
}
