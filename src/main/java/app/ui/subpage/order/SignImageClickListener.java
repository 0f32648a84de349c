/*
 * Opens the image viewer on a payment's signature image when tapped.
 */
package app.ui.subpage.order;

import android.content.Intent;
import android.view.View;

import app.bean.DT_Order_PayAment;
import app.ui.subpage.ImageViewActivity;

import java.io.Serializable;
import java.util.ArrayList;

class SignImageClickListener implements View.OnClickListener {
    final NewOrderDetailsActivity activity;
    final DT_Order_PayAment payment;

    SignImageClickListener(NewOrderDetailsActivity activity, DT_Order_PayAment payment) {
        this.activity = activity;
        this.payment = payment;
    }

    @Override
    public void onClick(View view) {
        // A fresh list replaces the activity's field on each tap, so the viewer gets exactly one
        // URL for this payment.
        activity.signImageUrls = new ArrayList<String>();
        // Example: imageBaseUrl "h" and signContent "s.png" give "h/s.png".
        activity.signImageUrls.add(activity.imageBaseUrl + "/"
                + payment.getSignContent());
        // The list is passed as a Serializable extra under imgList, which works because ArrayList
        // is serializable.
        activity.startActivity(new Intent(activity,
                ImageViewActivity.class).putExtra("imgList",
                (Serializable) activity.signImageUrls));
    }
}
