/*
 * Shows the outcome of a forgotten-password request as a toast on ForgetPassActivity. When code is
 * "200" and success is "true", it shows the server's result text. Otherwise it shows msg, or
 * result if msg is empty.
 */
package app.ui.login;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ForgetPassResponseListener implements com.android.volley.Response.Listener<String> {
    private final ForgetPassActivity activity;

    ForgetPassResponseListener(ForgetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        Log.d("TAG", result);
        // An empty reply is treated as a network failure.
        if (!DataUtils.isEmpty(result)) {
            try {
                JSONObject dbMap = new JSONObject(result);
                // Both keys must exist, because a missing one throws JSONException. That exception
                // is only printed, so no toast appears.
                if (dbMap.getString("code").equals("200")
                        && dbMap.getString("success").equals("true")) {
                    DialogHelper.showToast(activity,
                            "" + dbMap.getString("result"));
                } else {
                    String hint = dbMap.getString("msg");
                    if (DataUtils.isEmpty(hint)) {//获得提示
                        hint = dbMap.getString("result");
                    }
                    DialogHelper.showToast(activity.getApplicationContext(),
                            hint);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else {
            DialogHelper.showToast(activity.getApplicationContext(),
                    "网络连接失败,请检查网络后重试");
        }

    }


}
