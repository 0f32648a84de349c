/*
 * Cancel button of the top-up screen's delete-salesperson dialog. It only dismisses the dialog, so
 * the row and both lists stay as they were.
 */
package app.ui.work;

import android.content.DialogInterface;

class TopUpDeleteCancelListener implements DialogInterface.OnClickListener {
    final TopUpDeleteSalerLongClickListener longClickListener;

    TopUpDeleteCancelListener(TopUpDeleteSalerLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
