/*
 * On a dialog button click, sends RegisterActivity back through returnToGuidance(1) and then
 * dismisses the dialog.
 */
package app.ui.login;

import android.content.DialogInterface;

class RegisterRetryDialogListener implements DialogInterface.OnClickListener {
    private final RegisterActivity activity;

    RegisterRetryDialogListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.returnToGuidance(1);
        dialog.dismiss();
    }
}
