package app.ui.work;

import android.util.Log;

import app.util.DialogHelper;

class OpenCardVolleyErrorListener implements com.a.a.t.a_2 {
    final OpenTheCardActivity activity;

    OpenCardVolleyErrorListener(OpenTheCardActivity paramOpenTheCardActivity) {
        this.activity = paramOpenTheCardActivity;
    }

    /**
     * Logs the error before showing the generic network toast.
     */
    public void a(com.a.a.y error) {
        Log.d("TAG", error.toString());
        DialogHelper.showToast(this.activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
    }
}
