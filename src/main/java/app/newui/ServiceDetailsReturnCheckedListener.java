/*
 * Maps the selected return-visit radio button to the activity's visitDay and visitStatus pair.
 */
package app.newui;

import android.widget.RadioGroup;

import com.rentelor.beautyorder.R;

class ServiceDetailsReturnCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final ServiceDetailsActivity activity;

    ServiceDetailsReturnCheckedListener(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Options a, b and c set visitDay to 3, 7 and 15, each with visitStatus 99. Option d sets
        // visitDay to -1 with visitStatus 97. Any other id matches no case and leaves both fields
        // as they were.
        switch (checkedId) {
            case R.id.service_rad_return_a:
                activity.visitDay = 3;
                activity.visitStatus = 99;
                break;
            case R.id.service_rad_return_b:
                activity.visitDay = 7;
                activity.visitStatus = 99;
                break;
            case R.id.service_rad_return_c:
                activity.visitDay = 15;
                activity.visitStatus = 99;
                break;
            case R.id.service_rad_return_d:
                activity.visitDay = -1;
                activity.visitStatus = 97;
                break;
        }
    }
}
