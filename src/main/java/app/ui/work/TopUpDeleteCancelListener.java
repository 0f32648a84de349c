package app.ui.work;

import android.content.DialogInterface;

class TopUpDeleteCancelListener implements DialogInterface.OnClickListener {
    final TopUpDeleteSalerLongClickListener longClickListener;

    TopUpDeleteCancelListener(TopUpDeleteSalerLongClickListener paramTopUpDeleteSalerLongClickListener) {
        this.longClickListener = paramTopUpDeleteSalerLongClickListener;
    }

    /**
     * Closes the dialog and leaves the seller list untouched.
     */
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
