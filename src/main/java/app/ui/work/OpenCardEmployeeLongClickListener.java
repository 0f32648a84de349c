/*
 * Long-pressing a salesperson row on the card-opening screen asks whether to delete it. The
 * dialog's listeners reach the activity and the pressed row through this object's two fields.
 */
package app.ui.work;

import android.view.View;

import app.view.CustomDialog;

class OpenCardEmployeeLongClickListener implements View.OnLongClickListener {
    final OpenTheCardActivity activity;
    final View view;

    OpenCardEmployeeLongClickListener(OpenTheCardActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public boolean onLongClick(View v) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this.activity);
        builder.setMessage("是否将此员工删除？");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new OpenCardEmployeeDeleteConfirmListener(this));
        builder.setNegativeButton("取消", new OpenCardEmployeeDeleteCancelListener(this));
        builder.create().show();
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
