/*
 * On a tap, flags BasicInformationFragment as edited, opens its photo dialog, then sets
 * currentImageIndex to 0.
 */
package app.ui.subpage.store;

import android.view.View;

class BasicInfoTab0ClickListener implements View.OnClickListener {
	final BasicInformationFragment fragment;
	

	BasicInfoTab0ClickListener(BasicInformationFragment owner) {
		this.fragment = owner;
	}

	@Override
	public void onClick(View v) {
		fragment.edited = true;
		fragment.showPhotoDialog();
		fragment.currentImageIndex = 0;
	}
	
	
	

}
