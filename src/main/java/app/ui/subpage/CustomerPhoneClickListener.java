package app.ui.subpage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rentelor.beautyorder.R;

/**
 * Opens the dialer with the customer-service number filled in; ACTION_DIAL places no call.
 */
class CustomerPhoneClickListener implements View.OnClickListener {
    final AboutUsActivity activity;

    CustomerPhoneClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + activity.getString(R.string.customer_service_phone)));
        activity.startActivity(intent);
    }
}
