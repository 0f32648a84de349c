package app.ui;

import android.content.DialogInterface;

import app.bean.Notice;

/**
 * The notice dialog's "知道了" button: marks the notice read and closes the dialog.
 */
class DismissNoticeListener implements DialogInterface.OnClickListener {
    final ShowActivity activity;
    final Notice notice;

    DismissNoticeListener(ShowActivity activity, Notice notice) {
        this.activity = activity;
        this.notice = notice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.markNoticeRead(notice.getId());
        dialog.dismiss();
    }
}
