/*
 * Handles a failed brand save request: logs the Volley error and shows a network failure toast,
 * leaving the brand list as it was.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.util.DialogHelper;

class BrandSaveErrorListener implements com.android.volley.Response.ErrorListener {

    final ChooseTheBrandActivity activity;

    BrandSaveErrorListener(ChooseTheBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        Log.d("---------", volleyError.toString());
        DialogHelper.showToast(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");

    }

}
