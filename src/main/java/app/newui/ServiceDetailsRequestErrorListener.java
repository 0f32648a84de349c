package app.newui;

import app.util.DialogHelper;

/**
 * Request failure: toast plus stack trace. No dialog is dismissed here.
 */
class ServiceDetailsRequestErrorListener implements com.a.a.t.a_2 {

    final ServiceDetailsActivity activity;

    ServiceDetailsRequestErrorListener(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.y error) {
        DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
        error.printStackTrace();
    }
}
