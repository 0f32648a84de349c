/*
 * Handles the photo dialog's confirm tap on the add-product screen: it opens the image selector,
 * then closes the dialog.
 */
package app.ui.subpage.project;

import android.view.View;

class AddProductConfirmClickListener implements View.OnClickListener {
AddProductConfirmClickListener(AddProductActivity addProductActivity) {
	activity = addProductActivity;
}
final AddProductActivity activity ;
@Override
public void onClick(View v) {
	activity.openImageSelector();
	activity.photoDialog.dismiss();

}

}
