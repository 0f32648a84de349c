/*
 * Handles a tap on an add-project image slot by recording it as activity.currentImageView and then
 * showing the photo dialog.
 */
package app.ui.subpage.project;

import android.view.View;
import android.widget.ImageView;

class AddProjectImageClickListener implements View.OnClickListener {
	final AddProjectActivity activity;
	AddProjectImageClickListener(AddProjectActivity addProjectActivity) {
		this.activity = addProjectActivity;
	}
@Override
public void onClick(View v) {
	activity.currentImageView = (ImageView) v;
	activity.showPhotoDialog();

}

}
