/*
 * Volley error callback for ModifyTheStaffInfoActivity that logs the error, closes the loading
 * dialog and shows a network-failure toast through the application context instead of the
 * activity.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.util.DialogHelper;

class ModifyStaffSaveErrorListener implements com.android.volley.Response.ErrorListener {

    final ModifyTheStaffInfoActivity activity;

    ModifyStaffSaveErrorListener(ModifyTheStaffInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d("TAG",error.toString());
        activity.loadingDialog.dismiss();
        DialogHelper.showToast(activity.getApplicationContext(),"网络连接失败,请检查网络后重试");
    }
}
