/*
 * Handles a tap that only closes the add-product screen's photo dialog, without picking any image
 * source.
 */
package app.ui.subpage.project;

import android.view.View;

class AddProductDismissClickListener implements View.OnClickListener {
AddProductDismissClickListener(AddProductActivity addProductActivity) {
	activity = addProductActivity;
}
final AddProductActivity activity;
@Override
public void onClick(View v) {
	activity.photoDialog.dismiss();
}

}
