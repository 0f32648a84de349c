package app.ui.work;

import android.content.DialogInterface;
import android.content.Intent;

class TopUpOpenCardDialogListener implements DialogInterface.OnClickListener {
    final TopUpActivity activity;

    TopUpOpenCardDialogListener(TopUpActivity paramTopUpActivity) {
        this.activity = paramTopUpActivity;
    }

    /**
     * Goes to the open-card screen and finishes this one, so back does not return here.
     */
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        Intent localIntent = new Intent(this.activity, OpenTheCardActivity.class);
        this.activity.startActivity(localIntent);
        this.activity.finish();
    }
}
