/*
 * Click handler for the fifth image slot of ProductDetailsActivity: it calls logoutToLogin(), then
 * makes basicImageE the current image view with index 4.
 */
package app.ui.subpage.project;

import android.view.View;

class ProductDetailsTabFifthListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsTabFifthListener(ProductDetailsActivity productdetailsactivity) {
        this.activity = productdetailsactivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.logoutToLogin();
        this.activity.currentImageView = this.activity.basicImageE;
        this.activity.currentImageIndex = 4;
    }
}
