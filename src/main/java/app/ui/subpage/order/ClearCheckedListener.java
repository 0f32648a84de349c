/*
 * Dialog button handler that unchecks the order form's customer-type checkbox.
 */
package app.ui.subpage.order;

import android.content.DialogInterface;

 class ClearCheckedListener implements DialogInterface.OnClickListener {
    final OrderAddActivity orderAddActivity;

    ClearCheckedListener(OrderAddActivity orderAddActivity) {
        this.orderAddActivity = orderAddActivity;
    }

    public void onClick(DialogInterface dialog, int id) {
        // setChecked notifies the checkbox's change listener when the state actually changes.
        orderAddActivity.customerTypeCheck.setChecked(false);
    }
}
