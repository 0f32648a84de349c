package app.newui;

import android.util.Log;

/**
 * Failure: logs the message, then shows a toast. No progress is dismissed here.
 */
class ShowActivityNetErrorListener implements com.a.a.t.a_2 {

    final ShowActivity activity;

    ShowActivityNetErrorListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.y error) {
        Log.d("aa", "failed!" + error.getMessage());
        error.printStackTrace();
        activity.showToast("网络连接失败,请检查网络后重试");
    }
}
