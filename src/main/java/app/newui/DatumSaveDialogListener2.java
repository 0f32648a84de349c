/*
 * Dialog button handler for the datum screen. It starts the update through submitUpdate before
 * dismissing the dialog, and leaves the activity open.
 */
package app.newui;

import android.content.DialogInterface;

class DatumSaveDialogListener2 implements DialogInterface.OnClickListener{

    final ClientDatumActivity activity;

    DatumSaveDialogListener2(ClientDatumActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.submitUpdate();
        dialog.dismiss();
    }
}
