package app.ui.subpage.order;

import android.content.DialogInterface;

/**
 * Confirm button: voids the order, returns result 1 and closes the screen.
 */
class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final NewOrderDetailsActivity activity;

    ConfirmDialogListener(NewOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.voidOrder();
        // The result has to be set before finish() for the caller to receive it.
        activity.setResult(1);
        activity.finish();
        dialog.dismiss();
    }
}
