package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.bean.Notice;

/**
 * The notice dialog's "立即查看" button: opens the notice URL, marks the notice read and closes
 * the dialog.
 */
class ViewNoticeListener implements DialogInterface.OnClickListener {
    final ShowActivity activity;
    final Notice notice;

    ViewNoticeListener(ShowActivity activity, Notice notice) {
        this.activity = activity;
        this.notice = notice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notice.getUrl()));
        activity.startActivity(intent);
        activity.markNoticeRead(notice.getId());
        dialog.dismiss();
    }
}
