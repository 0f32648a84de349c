package app.ui.subpage.order;

import android.content.Intent;
import android.view.View;

import app.bean.DT_Order_Service;
import app.ui.subpage.ImageViewActivity;

import java.util.ArrayList;

/**
 * Tap on a manager-sign (104) payment row of OrderDetailsActivity: opens the image viewer with
 * the signature image of that entry.
 */
class PayItemClickListener implements View.OnClickListener {
    final OrderDetailsActivity activity;
    final DT_Order_Service service;

    PayItemClickListener(OrderDetailsActivity activity, DT_Order_Service service) {
        this.activity = activity;
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // Same URL as the new detail screen: imageBaseUrl "h" and signContent "s.png" give "h/s.png".
        ArrayList<String> urls = new ArrayList<String>();
        urls.add(activity.imageBaseUrl + "/" + service.getSignContent());
        activity.startActivity(new Intent(activity, ImageViewActivity.class)
                .putStringArrayListExtra("imgList", urls));
    }
}
