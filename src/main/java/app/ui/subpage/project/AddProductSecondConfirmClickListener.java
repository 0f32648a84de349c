/*
 * Handles the photo dialog's second button on the add-product screen: it opens the camera, then
 * closes the dialog.
 */
package app.ui.subpage.project;

import android.view.View;

class AddProductSecondConfirmClickListener implements View.OnClickListener{
AddProductSecondConfirmClickListener(AddProductActivity addProductActivity) {
	activity = addProductActivity;
}
final AddProductActivity activity ;

@Override
public void onClick(View v) {
	activity.openCamera();
    activity.photoDialog.dismiss();

}

}
