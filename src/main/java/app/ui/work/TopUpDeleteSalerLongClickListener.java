/*
 * Long-pressing a salesperson row on the top-up screen shows a dialog asking whether to delete it.
 * The dialog's buttons reach the activity and the pressed row through this object's fields.
 */
package app.ui.work;

import android.view.View;

import app.view.CustomDialog;

class TopUpDeleteSalerLongClickListener implements View.OnLongClickListener {
    final TopUpActivity activity;
    final View view;

    TopUpDeleteSalerLongClickListener(TopUpActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public boolean onLongClick(View v) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this.activity);
        builder.setMessage("是否将此员工删除？");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new TopUpDeleteConfirmListener(this));
        builder.setNegativeButton("取消", new TopUpDeleteCancelListener(this));
        builder.create().show();
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
