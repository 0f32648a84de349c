/*
 * Copies a compound button's checked state into the add-member activity's sex field: checked
 * stores 1 and unchecked stores 2.
 */
package app.ui.subpage.member;

import android.widget.CompoundButton;

class AddMemberCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final AddMemberActivity activity;
	
	AddMemberCheckedChangeListener(AddMemberActivity addMemberActivity) {
		this.activity = addMemberActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		if (isChecked) {
			activity.sex = 1;
		} else {
			activity.sex = 2;
		}
	}

}
