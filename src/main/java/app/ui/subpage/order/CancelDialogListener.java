/*
 * Dialog button handler that closes the dialog it belongs to and does nothing else, whichever
 * button index is passed.
 */
package app.ui.subpage.order;

import android.content.DialogInterface;

import app.ui.BaseActivity;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    CancelDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
