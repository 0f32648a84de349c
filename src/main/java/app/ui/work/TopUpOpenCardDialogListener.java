/*
 * Dialog button that moves from the top-up screen to the card-opening screen. It finishes the
 * top-up screen, so back does not return to it.
 */
package app.ui.work;

import android.content.DialogInterface;
import android.content.Intent;

class TopUpOpenCardDialogListener implements DialogInterface.OnClickListener {
    final TopUpActivity activity;

    TopUpOpenCardDialogListener(TopUpActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.activity, OpenTheCardActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
