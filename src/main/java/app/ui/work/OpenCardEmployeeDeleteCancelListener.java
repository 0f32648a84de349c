package app.ui.work;

import android.content.DialogInterface;

class OpenCardEmployeeDeleteCancelListener implements DialogInterface.OnClickListener {
    final OpenCardEmployeeLongClickListener longClickListener;

    OpenCardEmployeeDeleteCancelListener(OpenCardEmployeeLongClickListener paramOpenCardEmployeeLongClickListener) {
        this.longClickListener = paramOpenCardEmployeeLongClickListener;
    }

    /**
     * Closes the dialog and leaves the employee list untouched.
     */
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
