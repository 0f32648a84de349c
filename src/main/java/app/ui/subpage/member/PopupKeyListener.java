package app.ui.subpage.member;

import android.view.KeyEvent;
import android.view.View;

/**
 * The back key closes the add-type popup while it shows; the key event continues either way.
 */
class PopupKeyListener implements View.OnKeyListener {
	final ChooseGoodsActivity activity;

	PopupKeyListener(ChooseGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
		return false;
	}
}
