/*
 * Click handler for the first image slot of ProductDetailsActivity: it calls logoutToLogin(), then
 * makes basicImageA the current image view with index 0.
 */
package app.ui.subpage.project;

import android.view.View;

class ProductDetailsTabAllListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsTabAllListener(ProductDetailsActivity productdetailsactivity) {
        this.activity = productdetailsactivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.logoutToLogin();
        this.activity.currentImageView = this.activity.basicImageA;
        this.activity.currentImageIndex = 0;
    }
}
