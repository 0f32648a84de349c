package app.ui.work;

import android.view.View;

import app.view.CustomDialog;

/**
 * Asks for confirmation before removing an employee row. Nothing is removed until the positive
 * button is pressed.
 */
class OpenCardEmployeeLongClickListener implements View.OnLongClickListener {
    final OpenTheCardActivity activity;
    final View view;

    OpenCardEmployeeLongClickListener(OpenTheCardActivity paramOpenTheCardActivity, View paramView) {
        this.activity = paramOpenTheCardActivity;
        this.view = paramView;
    }

    public boolean onLongClick(View paramView) {
        CustomDialog.Builder localBuilder = new CustomDialog.Builder(this.activity);
        localBuilder.setMessage("是否将此员工删除？");
        localBuilder.setTitle("提示");
        localBuilder.setPositiveButton("确定", new OpenCardEmployeeDeleteConfirmListener(this));
        localBuilder.setNegativeButton("取消", new OpenCardEmployeeDeleteCancelListener(this));
        localBuilder.create().show();
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
