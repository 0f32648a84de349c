/*
 * Dialog button handler that opens the notice's url with an ACTION_VIEW intent, then marks the
 * notice read and dismisses the dialog.
 */
package app.newui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.bean.Notice;

class NoticeOpenDialogClickListener implements DialogInterface.OnClickListener {
    final ShowActivity activity;
    final Notice notice;

    NoticeOpenDialogClickListener(ShowActivity activity, Notice notice) {
        this.activity = activity;
        this.notice = notice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(notice.getUrl());
        intent.setData(content_url);
        activity.startActivity(intent);
        // The read mark is sent only after startActivity returns; if no app can handle the url,
        // startActivity throws and the notice stays unread.
        activity.markNoticeRead(notice.getId());
        dialog.dismiss();
    }
}
