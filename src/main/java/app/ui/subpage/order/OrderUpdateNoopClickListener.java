/*
 * Dialog button handler that does nothing, so pressing the button only closes the dialog, as
 * AlertDialog buttons do by default.
 */
package app.ui.subpage.order;

import android.content.DialogInterface;

class OrderUpdateNoopClickListener implements DialogInterface.OnClickListener {
    final OrderUpdateActivity orderUpdateActivity;

    OrderUpdateNoopClickListener(OrderUpdateActivity orderUpdateActivity) {
        this.orderUpdateActivity = orderUpdateActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
