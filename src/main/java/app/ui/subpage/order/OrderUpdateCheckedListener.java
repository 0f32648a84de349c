/*
 * Reacts to the order edit screen's member toggle. It records a tracking event, sets the
 * activity's isMember flag, shows or hides the member input frame, and switches the divider's
 * background to match.
 */
package app.ui.subpage.order;

import android.view.View;
import android.widget.CompoundButton;

import app.ui.BeautyApplication;
import app.ui.subpage.PageType;

import com.rentelor.beautyorder.R;

/**
 * 是否使用会员
 */
 class OrderUpdateCheckedListener implements
        CompoundButton.OnCheckedChangeListener {
    final OrderUpdateActivity orderUpdateActivity;

    OrderUpdateCheckedListener(OrderUpdateActivity orderUpdateActivity) {
        this.orderUpdateActivity = orderUpdateActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The event is recorded for both checking and unchecking.
        BeautyApplication.getInstance().trackEvent(PageType.Order_Client_Type, "");
        if (isChecked) {
            orderUpdateActivity.isMember = true;
            orderUpdateActivity.findViewById(R.id.order_add_new_frame)
                    .setVisibility(View.VISIBLE);
            // The color -1 is the ARGB value 0xFFFFFFFF, which is opaque white and replaces the
            // drawable set in the unchecked branch.
            orderUpdateActivity.findViewById(R.id.wire_line_select)
                    .setBackgroundColor(-1);
        } else {
            orderUpdateActivity.isMember = false;
            orderUpdateActivity.findViewById(R.id.order_add_new_frame)
                    .setVisibility(View.GONE);
            // Unchecking restores the wire_line_select drawable as the divider background, while
            // the frame is hidden.
            orderUpdateActivity.findViewById(R.id.wire_line_select)
                    .setBackgroundResource(R.drawable.wire_line_select);
        }
    }
}
