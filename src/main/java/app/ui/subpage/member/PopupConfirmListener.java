/*
 * Confirm handler for ChooseGoodsActivity's add-type popup.
 */
package app.ui.subpage.member;

import android.view.View;
import android.widget.Toast;

import app.util.DataUtils;

/**
 * 提交新商品类别名；名字为空时只提示。
 */
class PopupConfirmListener implements View.OnClickListener {
	final ChooseGoodsActivity activity;

	PopupConfirmListener(ChooseGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Trimming makes a name of only spaces count as empty, so "  " gets the toast and is not
		// sent.
		String name = activity.searchEdit.getText().toString().trim();
		if (DataUtils.isEmpty(name)) {
			Toast.makeText(activity, "品牌名不能为空！", Toast.LENGTH_SHORT).show();
		} else {
			activity.addGoodType(name);
		}
	}
}
