package app.newui;

import app.util.DialogHelper;

class SubscribeErrorListener implements com.a.a.t.a_2 {
    final SubscribeAddActivity activity;

    SubscribeErrorListener(SubscribeAddActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows only a network-failure toast; no dialog is dismissed and nothing is logged.
     */
    @Override
    public void a(com.a.a.y error) {
        DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
    }
}
