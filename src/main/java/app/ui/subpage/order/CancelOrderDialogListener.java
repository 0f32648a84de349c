package app.ui.subpage.order;

import android.content.DialogInterface;

/**
 * Confirm button of OrderDetailsActivity's "确认作废?" dialog: cancels the order, returns result 1
 * and closes the screen.
 */
class CancelOrderDialogListener implements DialogInterface.OnClickListener {
    final OrderDetailsActivity activity;

    CancelOrderDialogListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.cancelOrder();
        activity.setResult(1);
        activity.finish();
        dialog.dismiss();
    }
}
