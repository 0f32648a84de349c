package app.ui.work;

import android.content.DialogInterface;

class TopUpEmptyDialogListener implements DialogInterface.OnClickListener {
    final TopUpActivity activity;

    TopUpEmptyDialogListener(TopUpActivity paramTopUpActivity) {
        this.activity = paramTopUpActivity;
    }

    /**
     * Takes no action on click.
     */
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    }
}
