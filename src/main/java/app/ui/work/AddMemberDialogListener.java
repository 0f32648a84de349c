/*
 * Dialog button handler for TopUpActivity that opens AddMemberActivity and then finishes the
 * top-up screen, so pressing back on the new screen does not return to it.
 */
package app.ui.work;

import android.content.DialogInterface;
import android.content.Intent;

import app.ui.subpage.member.AddMemberActivity;

class AddMemberDialogListener implements DialogInterface.OnClickListener {

    final TopUpActivity activity;

    AddMemberDialogListener(TopUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, AddMemberActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

}
