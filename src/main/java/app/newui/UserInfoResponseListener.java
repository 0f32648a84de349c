/*
 * Reads the user's reservation settings and copies the reservation interval into
 * SubscribeAddActivity. The interval is written only when the user object, its reserveInfo and the
 * interval are all present; otherwise the activity keeps its previous value. Unlike the other
 * reservation listeners, this one does no forced-logout check. A failed result toasts the server's
 * msg.
 */
package app.newui;

import android.util.Log;

import app.bean.UserTO;
import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoResponseListener implements com.android.volley.Response.Listener<String> {
    final SubscribeAddActivity activity;

    UserInfoResponseListener(SubscribeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i("tag", response);
        if (DataUtils.isEmpty(response)) {
            return;
        }
        // 解析请求结果
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getString("success").equals("true")) {
                String strResult = obj.getString("result");
                UserTO userTO = activity.gson.fromJson(strResult,
                        new UserTypeToken(this).getType());
                if (userTO != null && userTO.getReserveInfo() != null
                        && userTO.getReserveInfo().getInterval() != null) {
                    activity.interval = userTO.getReserveInfo().getInterval();
                }
            } else {
                DialogHelper.showToast(activity, obj.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
