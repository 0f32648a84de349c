/*
 * Handles a failed brand list request for the brand selection screen by logging the Volley error
 * and showing a network failure toast on the application context.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.util.DialogHelper;

/**
 * Response响应错误时的回调，会向这个ErrorListener输出错误信息，便于用户知道错误情况
 * <p/>
 * 查询品牌接口请求失败时的回调响应！
 */
class BrandListErrorListener implements com.android.volley.Response.ErrorListener {

    final ChooseTheBrandActivity activity;

    BrandListErrorListener(ChooseTheBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        Log.d("---------", volleyError.toString());
        DialogHelper.showToast(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");

    }

}
