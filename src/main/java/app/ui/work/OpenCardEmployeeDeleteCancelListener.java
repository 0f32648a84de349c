/*
 * Cancel button of the dialog that confirms deleting a salesperson row. It only dismisses the
 * dialog, so the row and the employee list stay unchanged.
 */
package app.ui.work;

import android.content.DialogInterface;

class OpenCardEmployeeDeleteCancelListener implements DialogInterface.OnClickListener {
    final OpenCardEmployeeLongClickListener longClickListener;

    OpenCardEmployeeDeleteCancelListener(OpenCardEmployeeLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
