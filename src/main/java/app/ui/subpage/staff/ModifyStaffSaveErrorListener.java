package app.ui.subpage.staff;

import android.util.Log;

import app.util.DialogHelper;

class ModifyStaffSaveErrorListener implements com.a.a.t.a_2 {

    final ModifyTheStaffInfoActivity activity;

    ModifyStaffSaveErrorListener(ModifyTheStaffInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs the error, closes the loading dialog and shows a network-failure toast with the
     * application context.
     */
    @Override
    public void a(com.a.a.y error) {
        Log.d("TAG",error.toString());
        activity.loadingDialog.dismiss();
        DialogHelper.showToast(activity.getApplicationContext(),"网络连接失败,请检查网络后重试");
    }
}
