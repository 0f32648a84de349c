/*
 * Opens MemberDetailsActivity for the tapped member. It records a tracking event first, then
 * passes both the member bean and its adapter index.
 */
package app.ui.subpage.member;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.bean.LeaguerExBean;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;

class MemberItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	
	final MemberNewActivity activity;

	MemberItemClickListener(MemberNewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 is not a member, so the adapter index is position-1, and the same index is sent as
		// arg2; row 4 sends arg2 = 3.
		if (position != 0){
			BeautyApplication.getInstance().trackEvent(
					PageType.Manage_Membert_Details,
					"");
			final Intent intent = new Intent(activity, MemberDetailsActivity.class);
			intent.putExtra("arg2", position-1);
			intent.putExtra("bean", (LeaguerExBean)activity.adapter.getItem(position-1));
			activity.startActivity(intent);		
		}
		
	}

}
