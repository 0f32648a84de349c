/*
 * Opens employee selection for a tapped service in ServiceActivity.
 */
package app.ui.subpage.member;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 选中一个服务，打开为它选服务员工的界面（请求码 1，结果经 onActivityResult 传回）。
 */
class ServiceItemClickListener implements AdapterView.OnItemClickListener {
	final ServiceActivity activity;

	ServiceItemClickListener(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 is the list header, so row N is service N-1.
		if (position != 0) {
			Intent intent = new Intent(activity, EmployeeAddActivity.class);
			// Example: position 1, the first row under the header, sends project 0.
			intent.putExtra("service", activity.adapter.getProject(position - 1));
			// brandname is passed on unchanged from this screen's own extras.
			intent.putExtra("brandname", activity.getIntent().getStringExtra("brandname"));
			activity.startActivityForResult(intent, 1);
		}
	}
}
