package app.ui.work;

import app.util.DialogHelper;

/**
 * Every failure, whatever its cause, shows the same network-failure toast.
 */
class CardInfoErrorListener implements com.a.a.t.a_2 {

    final OpenTheCardSuccessfulActivity activity;

    CardInfoErrorListener(
            OpenTheCardSuccessfulActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.y error) {
        DialogHelper.showToast(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
    }
}
