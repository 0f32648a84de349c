/*
 * Click handler that closes the add-brand popup without submitting; popupWindow must be non-null.
 */
package app.ui.subpage.member;

import android.view.View;

// 点击后关闭添加品牌的自定义对话框
class DismissDialogClickListener implements View.OnClickListener {
    final ChooseTheBrandActivity activity;

    DismissDialogClickListener(ChooseTheBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
