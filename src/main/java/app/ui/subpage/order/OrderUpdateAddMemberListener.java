/*
 * Dialog button handler on the order edit screen that opens the add-member screen with no extras.
 */
package app.ui.subpage.order;

import android.content.DialogInterface;
import android.content.Intent;

import app.ui.subpage.member.AddMemberActivity;

class OrderUpdateAddMemberListener implements DialogInterface.OnClickListener {
    final OrderUpdateActivity orderUpdateActivity;

    OrderUpdateAddMemberListener(OrderUpdateActivity orderUpdateActivity) {
        this.orderUpdateActivity = orderUpdateActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(orderUpdateActivity, AddMemberActivity.class);
        // The result comes back to orderUpdateActivity under request code 3.
        orderUpdateActivity.startActivityForResult(intent, 3);
    }
}
