/*
 * Cancel handler for ChooseGoodsActivity's add-type popup; it only dismisses the popup and does
 * not touch searchEdit.
 */
package app.ui.subpage.member;

import android.view.View;

/**
 * 关闭新增商品类别的弹窗。
 */
class PopupCancelListener implements View.OnClickListener {
	final ChooseGoodsActivity activity;

	PopupCancelListener(ChooseGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
	}
}
