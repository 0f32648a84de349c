/*
 * On a tap, flags BasicInformationFragment as edited, opens its photo dialog, then sets
 * currentImageIndex to 4.
 */
package app.ui.subpage.store;

import android.view.View;

class BasicInfoTab4ClickListener implements View.OnClickListener {
	final BasicInformationFragment fragment;

	BasicInfoTab4ClickListener(BasicInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.edited = true;
		fragment.showPhotoDialog();
		fragment.currentImageIndex = 4;
	}
}
