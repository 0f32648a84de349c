/*
 * Handles a tap that closes the brand-entry popup without saving anything.
 */
package app.ui.subpage.project;

import android.view.View;

class ChooseBrandDismissClickListener implements View.OnClickListener {
ChooseBrandDismissClickListener(ChooseTheBrandActivity chooseTheBrandActivity) {
	activity = chooseTheBrandActivity;
}

final ChooseTheBrandActivity activity;

@Override
public void onClick(View v) {
	activity.popupWindow.dismiss();

}

}
