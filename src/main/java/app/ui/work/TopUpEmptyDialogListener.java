/*
 * Dialog button listener for the top-up screen whose click does nothing by itself.
 */
package app.ui.work;

import android.content.DialogInterface;

class TopUpEmptyDialogListener implements DialogInterface.OnClickListener {
    final TopUpActivity activity;

    TopUpEmptyDialogListener(TopUpActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
