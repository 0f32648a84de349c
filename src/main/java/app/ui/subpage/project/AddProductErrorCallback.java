/*
 * Handles a failed Volley request made by AddProductActivity: it logs the error, closes the
 * activity's loading dialog so the screen is usable again, and shows a network-failure toast with
 * the application context.
 */
package app.ui.subpage.project;

import android.util.Log;

import app.util.DialogHelper;

class AddProductErrorCallback implements com.android.volley.Response.ErrorListener {
    final AddProductActivity activity;

    AddProductErrorCallback(AddProductActivity addproductactivity) {
        this.activity = addproductactivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d("---------", error.toString());
        this.activity.loadingDialog.dismiss();
        DialogHelper.showToast(this.activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
    }
}
