/*
 * Handles the add-project photo dialog's cancel tap: it calls activity.logoutToLogin(), then
 * closes the photo dialog.
 */
package app.ui.subpage.project;

import android.view.View;

class AddProjectCancelClickListener implements View.OnClickListener{
	final AddProjectActivity activity;
	AddProjectCancelClickListener(AddProjectActivity addProjectActivity) {
		activity=addProjectActivity;
	}
@Override
public void onClick(View v) {
	activity.logoutToLogin();
    activity.photoDialog.dismiss();

}

}
