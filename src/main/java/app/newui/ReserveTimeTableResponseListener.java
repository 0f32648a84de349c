/*
 * Handles the reservation time table reply for SubscribeAddActivity with the same steps as the
 * date table listener: close the loading dialog, check for a forced logout, and on success replace
 * reserveDates and call formatDates. Both listeners write the same reserveDates field, so
 * whichever reply arrives last wins.
 */
package app.newui;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ReserveTimeTableResponseListener implements com.android.volley.Response.Listener<String> {
    final SubscribeAddActivity activity;

    ReserveTimeTableResponseListener(SubscribeAddActivity activity) {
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
                    activity.reserveDates = activity.gson
                            .fromJson(
                                    strResult,
                                    new ReserveTimeListTypeToken(this)
                                            .getType());
                    activity.formatDates();
                } else {
                    // On a failed result the server's msg is toasted; an empty reply is logged as
                    // an error and nothing is shown.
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
