/*
 * Click handler for the second image slot of ProductDetailsActivity: it calls logoutToLogin(),
 * then makes basicImageB the current image view with index 1.
 */
package app.ui.subpage.project;

import android.view.View;

class ProductDetailsTabSecondListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsTabSecondListener(ProductDetailsActivity productdetailsactivity) {
        this.activity = productdetailsactivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.logoutToLogin();
        this.activity.currentImageView = this.activity.basicImageB;
        this.activity.currentImageIndex = 1;
    }
}
