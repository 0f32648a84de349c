/*
 * Applies message-center updates on the handler's looper, driven by the codes
 * MessListResponseListener sends. Code 0 shows a no-new-messages toast. Code 1 builds a new
 * adapter over the activity's messages and reattaches the item click listener. Other codes are
 * ignored.
 */
package app.ui.subpage;

import android.os.Handler;
import android.os.Message;

import app.adapter.MessAdapter;
import app.util.DialogHelper;

class MessHandler extends Handler {
    final UserMessActivity messActivity;

    MessHandler(UserMessActivity userMessActivity) {
        messActivity = userMessActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                DialogHelper.showToast(messActivity.getApplicationContext(), "暂无新消息通知!");
                return;
            case 1:
                // 动态更新内容
                messActivity.listView.setAdapter(new MessAdapter(messActivity, messActivity.messages));
                messActivity.listView.setOnItemClickListener(new MessItemClickListener(this));
                return;
            default:
                return;
        }
    }
}
