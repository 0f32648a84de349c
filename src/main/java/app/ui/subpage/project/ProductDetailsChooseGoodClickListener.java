/*
 * Opens ChooseGoodForceActivity from ProductDetailsActivity, passing the activity's shopGoodDeds
 * list, and expects the answer under request code 1.
 */
package app.ui.subpage.project;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class ProductDetailsChooseGoodClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsChooseGoodClickListener(ProductDetailsActivity productdetailsactivity) {
        this.activity = productdetailsactivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, ChooseGoodForceActivity.class);
        // The cast throws if shopGoodDeds is not Serializable at runtime, and the key spelling
        // must match what the opened screen reads.
        intent.putExtra("shopGoodjDeds", (Serializable) this.activity.shopGoodDeds);
        this.activity.startActivityForResult(intent, 1);
    }
}
