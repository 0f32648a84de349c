/*
 * On a tap, flags BasicInformationFragment as edited, opens its photo dialog, then sets
 * currentImageIndex to 3.
 */
package app.ui.subpage.store;

import android.view.View;

class BasicInfoTab3ClickListener implements View.OnClickListener {
	final BasicInformationFragment fragment;

	BasicInfoTab3ClickListener(BasicInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.edited = true;
		fragment.showPhotoDialog();
		fragment.currentImageIndex = 3;
	}
	
	

}
