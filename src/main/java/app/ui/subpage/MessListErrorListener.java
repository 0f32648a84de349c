package app.ui.subpage;

import android.util.Log;

import app.util.DialogHelper;

class MessListErrorListener implements com.a.a.t.a_2 {

    final UserMessActivity messActivity;

    MessListErrorListener(UserMessActivity userMessActivity) {
        messActivity = userMessActivity;
    }

    @Override
    public void a(com.a.a.y error) {
        // The dialog is closed before the toast, so the user is never left behind a spinner on
        // failure.
        Log.e("TAG", error.getMessage(), error);
        if (messActivity.loadingDialog != null) {
            messActivity.loadingDialog.dismiss();
        }
        DialogHelper.showToast(messActivity.getApplicationContext(), "网络连接失败,请检查网络后重试");
    }
}
