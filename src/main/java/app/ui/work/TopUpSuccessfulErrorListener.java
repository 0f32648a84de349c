package app.ui.work;

import app.util.DialogHelper;

/**
 * Every network failure shows the same toast; the error details are not used.
 */
class TopUpSuccessfulErrorListener implements com.a.a.t.a_2 {
    final TopUpSuccessfulActivity activity;

    TopUpSuccessfulErrorListener(TopUpSuccessfulActivity paramTopUpSuccessfulActivity) {
        this.activity = paramTopUpSuccessfulActivity;
    }

    public void a(com.a.a.y error) {
        DialogHelper.showToast(this.activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
    }
}
