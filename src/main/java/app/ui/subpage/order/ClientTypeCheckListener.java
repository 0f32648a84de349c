/*
 * Switches the order-entry screen between member and non-member client modes when a checkbox
 * changes. Each change is first reported through trackEvent. The checked state is then copied into
 * the activity's hasMember flag. The new-member frame and separator line are shown or restyled to
 * match: checked gives a visible frame on a white line, and unchecked removes the frame from
 * layout with its drawable line.
 */
package app.ui.subpage.order;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

import app.ui.BeautyApplication;
import app.ui.subpage.PageType;

import com.rentelor.beautyorder.R;

class ClientTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final OrderAddActivity activity;

    ClientTypeCheckListener(OrderAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        BeautyApplication.getInstance().trackEvent(PageType.Order_Client_Type, "");
        // 客户类型
        if (checked) {
            activity.hasMember = true;
            activity.findViewById(R.id.order_add_new_frame).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.wire_line_select).setBackgroundColor(Color.WHITE);
        } else {
            activity.hasMember = false;
            activity.findViewById(R.id.order_add_new_frame).setVisibility(View.GONE);
            activity.findViewById(R.id.wire_line_select).setBackgroundResource(R.drawable.wire_line_select);
        }
    }
}
