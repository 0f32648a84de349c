/*
 * Validates the feedback text on Send and only then starts the upload through
 * UserAdviseActivity.sendReply.
 */
package app.ui.subpage;

import android.view.View;

import app.util.DialogHelper;

class AdviseSendClickListener implements View.OnClickListener{
    final UserAdviseActivity activity;

    AdviseSendClickListener(UserAdviseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.inputText.getText().toString().trim();
        if (content.length() == 0) {
            DialogHelper.showToast(activity, "请输入内容！");
            return;
        }
        // Length is checked after trim, so 120 characters plus surrounding spaces still pass,
        // while 121 characters get the too-long toast.
        if (content.length() > 120) {
            DialogHelper.showToast(activity, "内容过长！");
            return;
        }
        activity.sendReply(content);
    }
}
