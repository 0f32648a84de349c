/*
 * Photo-dialog button for ProductDetailsActivity: it calls takePhoto() and then dismisses
 * photoDialog, so the dialog closes once the capture has been started.
 */
package app.ui.subpage.project;

import android.view.View;

class ProductDetailsDialogCloseListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsDialogCloseListener(ProductDetailsActivity productdetailsactivity) {
        this.activity = productdetailsactivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.takePhoto();
        this.activity.photoDialog.dismiss();
    }
}
