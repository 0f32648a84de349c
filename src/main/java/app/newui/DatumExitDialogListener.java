/*
 * Dialog button handler for the datum screen. It closes the dialog and then finishes the activity
 * without calling submitUpdate.
 */
package app.newui;

import android.content.DialogInterface;

class DatumExitDialogListener implements DialogInterface.OnClickListener {

    final ClientDatumActivity activity;

    DatumExitDialogListener(ClientDatumActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
