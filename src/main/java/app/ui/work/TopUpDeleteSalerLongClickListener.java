package app.ui.work;

import android.view.View;

import app.view.CustomDialog;

/**
 * Asks for confirmation before removing a seller row. Nothing is removed until the positive button
 * is pressed.
 */
class TopUpDeleteSalerLongClickListener implements View.OnLongClickListener {
    final TopUpActivity activity;
    final View view;

    TopUpDeleteSalerLongClickListener(TopUpActivity paramTopUpActivity, View paramView) {
        this.activity = paramTopUpActivity;
        this.view = paramView;
    }

    public boolean onLongClick(View paramView) {
        CustomDialog.Builder localBuilder = new CustomDialog.Builder(this.activity);
        localBuilder.setMessage("是否将此员工删除？");
        localBuilder.setTitle("提示");
        localBuilder.setPositiveButton("确定", new TopUpDeleteConfirmListener(this));
        localBuilder.setNegativeButton("取消", new TopUpDeleteCancelListener(this));
        localBuilder.create().show();
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
