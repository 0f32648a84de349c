/*
 * Handles a tap that only closes the add-project screen's photo dialog.
 */
package app.ui.subpage.project;

import android.view.View;

class AddProjectDismissClickListener implements View.OnClickListener {
	final AddProjectActivity activity;
	AddProjectDismissClickListener(AddProjectActivity addProjectActivity) {
		 this.activity=addProjectActivity;
	}
@Override
public void onClick(View v) {
	activity.photoDialog.dismiss();

}

}
