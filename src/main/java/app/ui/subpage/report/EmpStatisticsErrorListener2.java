package app.ui.subpage.report;

class EmpStatisticsErrorListener2 implements com.a.a.t.a_2 {
    final EmpStatisticsDetailActivity activity;

    EmpStatisticsErrorListener2(EmpStatisticsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * On network failure this closes the loading dialog if shown, then shows a fixed message.
     */
    @Override
    public void a(com.a.a.y e) {
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
        activity.showToast("网络连接失败,请检查网络后重试");
    }
}
