/*
 * Click handler for the third image slot of ProductDetailsActivity: it calls logoutToLogin(), then
 * makes basicImageC the current image view with index 2.
 */
package app.ui.subpage.project;

import android.view.View;

class ProductDetailsTabThirdListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsTabThirdListener(ProductDetailsActivity productdetailsactivity) {
        this.activity = productdetailsactivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.logoutToLogin();
        this.activity.currentImageView = this.activity.basicImageC;
        this.activity.currentImageIndex = 2;
    }
}
