package app.newui;

/**
 * Network failure: hides the progress before the toast.
 */
class ShowActivityFailureListener implements com.a.a.t.a_2 {

    final ShowActivity activity;

    ShowActivityFailureListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.y error) {
        activity.dismissProgress();
        activity.showToast("网络连接失败,请检查网络后重试");
    }
}
