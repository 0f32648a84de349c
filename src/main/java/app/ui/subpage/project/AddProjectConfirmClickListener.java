/*
 * Handles the add-project photo dialog's confirm tap: it starts activity.takePhoto(), then closes
 * the dialog.
 */
package app.ui.subpage.project;

import android.view.View;

class AddProjectConfirmClickListener implements View.OnClickListener {
	final AddProjectActivity activity;
	AddProjectConfirmClickListener(AddProjectActivity addProjectActivity) {
		this.activity = addProjectActivity;
	}
@Override
public void onClick(View v) {
	activity.takePhoto();
    activity.photoDialog.dismiss();
}

}
