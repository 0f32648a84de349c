/*
 * Dialog button handler for the datum screen. It calls submitUpdate first and then dismisses the
 * dialog; it does not itself finish the activity.
 */
package app.newui;

import android.content.DialogInterface;

class DatumSaveDialogListener implements DialogInterface.OnClickListener{

    final ClientDatumActivity activity;

    DatumSaveDialogListener(ClientDatumActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.submitUpdate();
        dialog.dismiss();
    }
}
