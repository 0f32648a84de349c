package app.newui;

class CashierStatusErrorListener implements com.a.a.t.a_2 {
    final SystemActivity activity;

    CashierStatusErrorListener(SystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.y error) {
        // Hides the progress before the toast, so a network failure never leaves it showing.
        activity.dismissProgress();
        activity.showToast("网络连接失败,请检查网络后重试");
        error.printStackTrace();
    }
}
