/*
 * Fills the client summary in ClientAnalyzeActivity from the reply. On success it shows the
 * reservation count as sent and the consumption amount formatted without decimals.
 */
package app.newui;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ClientInfoResponseListener implements com.android.volley.Response.Listener<String> {
    final ClientAnalyzeActivity activity;

    ClientInfoResponseListener(ClientAnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        // An empty reply is treated as a timeout and toasted through the application context.
        if (!DataUtils.isEmpty(response)) {
            // 解析请求结果
            try {
                JSONObject obj = new JSONObject(response);
                Log.i("main", "客户资料" + obj.toString());
                // A reply whose success is not "true" leaves the views unchanged and shows no
                // message; a missing key throws and is only printed.
                if (obj.getString("success").equals("true")) {
                    JSONObject vipObject = obj.getJSONObject("result");
                    activity.subscribeCountView.setText(vipObject.getString("reserveCount"));
                    activity.subscribeSumView.setText(DataUtils.formatNoDecimal(vipObject.getDouble("consumeAmount")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            DialogHelper.showToast(activity.getApplicationContext(), "网络连接超时");
        }
    }
}
