/*
 * Handles the reply to creating a reservation. It closes the loading dialog and checks for a
 * forced logout. On success it toasts, sets result code 1 and finishes the activity; otherwise it
 * toasts a failure.
 */
package app.newui;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class SubscribeResponseListener implements com.android.volley.Response.Listener<String> {
    final SubscribeAddActivity activity;

    SubscribeResponseListener(SubscribeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        Log.i("main", "接口成功");
        Log.d("TAG", response);
        // loadingDialog is dereferenced without a null check, so it must be set before this
        // request is sent.
        activity.loadingDialog.dismiss();
        // An empty reply or a parse error leaves the screen open with no message.
        if (!DataUtils.isEmpty(response)) {
            // 解析请求结果
            try {
                JSONObject obj = new JSONObject(response);
                activity.checkAutoLogout(obj);
                if (obj.getString("success").equals("true")) {
                    DialogHelper.showToast(activity.getApplicationContext(), "预约成功");
                    activity.setResult(1);
                    activity.finish();
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(), "预约失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
