/*
 * Click handler for the fourth image slot of ProductDetailsActivity: it calls logoutToLogin(),
 * then makes basicImageD the current image view with index 3.
 */
package app.ui.subpage.project;

import android.view.View;

class ProductDetailsTabFourthListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsTabFourthListener(ProductDetailsActivity productdetailsactivity) {
        this.activity = productdetailsactivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.logoutToLogin();
        this.activity.currentImageView = this.activity.basicImageD;
        this.activity.currentImageIndex = 3;
    }
}
