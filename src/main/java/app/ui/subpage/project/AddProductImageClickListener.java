/*
 * Handles a tap on an add-product image slot: it saves the tapped view as activity.currentImage,
 * then calls activity.logoutToLogin().
 */
package app.ui.subpage.project;

import android.view.View;
import android.widget.ImageView;

class AddProductImageClickListener implements View.OnClickListener {
final AddProductActivity activity;
AddProductImageClickListener(AddProductActivity addProductActivity) {
	activity = addProductActivity;
}

@Override
public void onClick(View v) {
    // The cast requires that this listener is attached only to ImageViews; any other view throws
    // ClassCastException here.
    activity.currentImage = (ImageView) v;
    activity.logoutToLogin();
}

}
