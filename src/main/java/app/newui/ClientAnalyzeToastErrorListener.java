package app.newui;

import app.util.DialogHelper;

class ClientAnalyzeToastErrorListener implements com.a.a.t.a_2 {
    final ClientAnalyzeActivity activity;

    ClientAnalyzeToastErrorListener(ClientAnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.y error) {
        // Same as ClientAnalyzeErrorListener: a toast with the activity context, then the stack
        // trace.
        DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
        error.printStackTrace();
    }
}
