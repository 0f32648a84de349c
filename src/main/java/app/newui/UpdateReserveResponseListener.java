/*
 * Handles the reply to editing a reservation. After a forced-logout check, success sets result
 * code 1 and finishes the activity, while failure toasts the server's msg. The loading dialog is
 * dismissed on every path, in finally or in the empty-reply branch, and must be non-null when the
 * reply arrives.
 */
package app.newui;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateReserveResponseListener implements com.android.volley.Response.Listener<String> {
    final SubscribeAddActivity activity;

    UpdateReserveResponseListener(SubscribeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i("update", response);
        if (!DataUtils.isEmpty(response)) {
            // 解析请求结果
            try {
                JSONObject obj = new JSONObject(response);
                activity.checkAutoLogout(obj);
                if (obj.getString("success").equals("true")) {
                    activity.setResult(1);
                    activity.finish();
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(), obj.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                activity.loadingDialog.dismiss();
            }
        } else {
            activity.loadingDialog.dismiss();
        }
    }
}
