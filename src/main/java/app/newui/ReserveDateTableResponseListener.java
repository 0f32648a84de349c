/*
 * Loads the shop's reservation date table into SubscribeAddActivity. The loading dialog is
 * dismissed before any parsing, and the reply is checked for a forced logout. A successful result
 * replaces reserveDates before formatDates is called. A failed result toasts the server's msg, and
 * an empty reply is only logged.
 */
package app.newui;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ReserveDateTableResponseListener implements com.android.volley.Response.Listener<String> {
    final SubscribeAddActivity activity;

    ReserveDateTableResponseListener(SubscribeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i("main", "门店预约时间表" + response);
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (!DataUtils.isEmpty(response)) {
            // 解析请求结果
            try {
                JSONObject obj = new JSONObject(response);
                activity.checkAutoLogout(obj);
                if (obj.getString("success").equals("true")) {
                    String strResult = obj.getString("result");
                    // formatDates is called only after the newly parsed list has been stored in
                    // reserveDates.
                    activity.reserveDates = activity.gson
                            .fromJson(
                                    strResult,
                                    new ReserveDateListTypeToken(this)
                                            .getType());
                    activity.formatDates();
                } else {
                    // If msg is missing, getString throws into the catch, so no toast appears.
                    DialogHelper.showToast(activity.getApplicationContext(), obj.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("main", "服务器返回 空白" + response);
        }
    }
}
