/*
 * Photo-dialog button for ProductDetailsActivity that only dismisses photoDialog and leaves the
 * current image choice as it was.
 */
package app.ui.subpage.project;

import android.view.View;

class ProductDetailsDialogDismissListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsDialogDismissListener(ProductDetailsActivity productdetailsactivity) {
        this.activity = productdetailsactivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.photoDialog.dismiss();
    }
}
