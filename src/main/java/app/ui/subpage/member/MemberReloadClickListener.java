/*
 * Reload button handler: resets paging to page 1 and asks the activity to load members again.
 */
package app.ui.subpage.member;

import android.view.View;

class MemberReloadClickListener implements android.view.View.OnClickListener {
	
	final MemberNewActivity activity;

	MemberReloadClickListener(MemberNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.page = 1;
	    activity.loadLeaguers();
	}


}
