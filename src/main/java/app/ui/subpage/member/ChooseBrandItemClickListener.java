/*
 * Opens AddProductActivity for the tapped brand, passing the brand's name and id, and waits for a
 * result under request code 1.
 */
package app.ui.subpage.member;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.ui.subpage.project.AddProductActivity;

class ChooseBrandItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final ChooseTheBrandActivity activity;

	ChooseBrandItemClickListener(ChooseTheBrandActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
				// Row 0 is not a brand, and brands are indexed by position-1, so tapping row 1
				// picks brands.get(0).
				if (position < 1) {
					return;
				}
				Intent intent = new Intent(activity,AddProductActivity.class);
				intent.putExtra("brandname", activity.brands.get(position-1).getName());
				intent.putExtra("brandid", activity.brands.get(position-1).getId());
				activity.startActivityForResult(intent,1);
		    
	}

}
