package app.util;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the photo chooser whose cancel button was tapped.
 */
final class DismissDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;

    DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
