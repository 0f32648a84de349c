/*
 * Dialog button handler for TopUpActivity whose click does nothing, so any closing is left to the
 * dialog itself.
 */
package app.ui.work;

import android.content.DialogInterface;

class DialogNoopListener implements DialogInterface.OnClickListener {

    final TopUpActivity activity;

    DialogNoopListener(TopUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing.
    }
}
