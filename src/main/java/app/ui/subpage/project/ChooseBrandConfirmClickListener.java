/*
 * Handles the confirm button of the brand-entry popup. Blank input only shows a toast and leaves
 * the popup open. Any other text is passed to addBrand, then the brand list is reloaded and the
 * popup is closed.
 */
package app.ui.subpage.project;

import android.view.View;
import android.widget.Toast;

import app.util.DataUtils;

class ChooseBrandConfirmClickListener implements View.OnClickListener {
ChooseBrandConfirmClickListener(ChooseTheBrandActivity chooseTheBrandActivity) {
	activity = chooseTheBrandActivity;
}

final ChooseTheBrandActivity activity;
@Override
public void onClick(View v) {
	// DataUtils.isEmpty decides what counts as blank; the same text is read again below when it is
	// passed to addBrand.
	if (DataUtils.isEmpty(activity.goodsInput.getText().toString())) {
		Toast.makeText(activity, "品牌名不能为空！",
				Toast.LENGTH_SHORT).show();
	}
	else {
		activity.addBrand(activity.goodsInput.getText().toString());
		activity.loadBrands();
		activity.popupWindow.dismiss();
	}

}

}
