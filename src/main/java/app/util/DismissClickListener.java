/*
 * Closes the dialog whose button was clicked, whichever button it was.
 */
package app.util;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which){
        dialog.dismiss();
    }
}
