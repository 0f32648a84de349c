/*
 * Photo-dialog button for ProductDetailsActivity that calls pickImageFromGallery() and then
 * dismisses photoDialog, in the same order as the camera button.
 */
package app.ui.subpage.project;

import android.view.View;

class ProductDetailsDialogResetListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsDialogResetListener(ProductDetailsActivity productdetailsactivity) {
        this.activity = productdetailsactivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.pickImageFromGallery();
        this.activity.photoDialog.dismiss();
    }
}
