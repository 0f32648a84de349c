package app.util;

import android.view.View;

/**
 * Dismisses DialogHelper.dialog, the most recently shown photo chooser.
 */
final class DismissDialogClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        DialogHelper.dialog.dismiss();
    }
}
