/*
 * Handles the consumption details response for ServiceDetailsActivity. After the auto-logout
 * check, a "true" success field has the result deserialized into activity.consumeInfo and
 * displayed. A JSONException here prints the trace and also shows an error toast, while an empty
 * body shows a different toast.
 */
package app.newui;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ServiceDetailsConsumeInfoListener implements com.android.volley.Response.Listener<String> {

    final ServiceDetailsActivity activity;

    ServiceDetailsConsumeInfoListener(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);
                activity.checkAutoLogout(obj);
                if (obj.getString("success").equals("true")) {
                    String json = obj.getString("result");
                    // consumeInfo is replaced on each successful response, and
                    // ServiceDetailsPhotoLoadListener later edits this object's photo list.
                    activity.consumeInfo = activity.gson.fromJson(json, new ServiceDetailsConsumeInfoType(this).getType());
                    activity.showConsumeInfo(activity.consumeInfo);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                DialogHelper.showToast(activity.getApplicationContext(), "数据解析失败");
            }
        } else {
            DialogHelper.showToast(activity.getApplicationContext(), "网络连接超时");
        }
    }
}
