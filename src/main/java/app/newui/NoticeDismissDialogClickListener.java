/*
 * Dialog button handler for a notice that is closed without being opened: it still asks
 * ShowActivity to mark the notice read, then dismisses the dialog.
 */
package app.newui;

import android.content.DialogInterface;

import app.bean.Notice;

class NoticeDismissDialogClickListener implements DialogInterface.OnClickListener {
    final ShowActivity activity;
    final Notice notice;

    NoticeDismissDialogClickListener(ShowActivity activity, Notice notice) {
        this.activity = activity;
        this.notice = notice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.markNoticeRead(notice.getId());
        dialog.dismiss();
    }
}
