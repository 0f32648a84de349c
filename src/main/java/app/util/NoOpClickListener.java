/*
 * A dialog click listener whose onClick does nothing.
 */
package app.util;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener{
    @Override
    public void onClick(DialogInterface dialog, int which){}
}
