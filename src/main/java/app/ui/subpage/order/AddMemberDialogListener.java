/*
 * Dialog button handler that opens the add-member screen for the order being created, passing the
 * phone number typed on the order form as the "phone" extra.
 */
package app.ui.subpage.order;

import android.content.DialogInterface;
import android.content.Intent;

import app.ui.subpage.member.AddMemberActivity;

class AddMemberDialogListener implements DialogInterface.OnClickListener {
    final OrderAddActivity orderAddActivity;

    AddMemberDialogListener(OrderAddActivity orderAddActivity) {
        this.orderAddActivity = orderAddActivity;
    }

    public void onClick(DialogInterface dialog, int id) {
        Intent intent = new Intent(orderAddActivity,
                AddMemberActivity.class)
                .putExtra("phone",
                        orderAddActivity.phoneEdit.getText()
                                .toString());
        // The phone text is read when the button is pressed, not when the dialog was built, and
        // the result comes back to orderAddActivity under request code 3.
        orderAddActivity.startActivityForResult(intent, 3);
    }
}
