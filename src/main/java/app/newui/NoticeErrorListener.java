package app.newui;

import android.util.Log;

import app.util.DialogHelper;

class NoticeErrorListener implements com.a.a.t.a_2 {
    final ShowActivity activity;

    NoticeErrorListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.y error) {
        // Logs the error with its stack trace, then shows a network-failure toast through the
        // application context.
        Log.e("TAG", error.getMessage(), error);
        DialogHelper.showToast(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
    }
}
