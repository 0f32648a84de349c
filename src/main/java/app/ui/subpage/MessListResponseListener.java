/*
 * Handles the message-list reply. In a successful reply, the result field is either the literal
 * text [], which posts code 0 to the activity's handler, or an array parsed into messages before
 * code 1 is posted. MessHandler then updates the screen.
 */
package app.ui.subpage;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class MessListResponseListener implements com.android.volley.Response.Listener<String> {

    final UserMessActivity messActivity;

    MessListResponseListener(UserMessActivity userMessActivity) {
        messActivity = userMessActivity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", "消息列表" + response);
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject data = new JSONObject(response);
                if (data.getString("success").equals("true")) {
                    String result = data.getString("result");
                    // Exact text match: org.json prints an empty array as [], so {"result":[]}
                    // takes this branch; any other text goes to Gson.
                    if (result.equals("[]")) {
                        messActivity.handler.sendEmptyMessage(0);
                    } else {
                        com.google.gson.Gson gson = messActivity.gson;
                        messActivity.messages = gson.fromJson(result, new MessListTypeToken(this).getType());
                        // messages is assigned before the message is posted, so MessHandler reads
                        // the new list.
                        messActivity.handler.sendEmptyMessage(1);
                    }
                } else {
                    // A reply whose success is not true shows the same network-failure text as a
                    // transport error.
                    DialogHelper.showToast(messActivity.getApplicationContext(), "网络连接失败,请检查网络后重试");
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            } finally {
                // Runs on every non-empty outcome, including parse errors. The empty-response
                // branch below dismisses the dialog itself.
                if (messActivity.loadingDialog != null) {
                    messActivity.loadingDialog.dismiss();
                }
            }
        } else {
            if (messActivity.loadingDialog != null) {
                messActivity.loadingDialog.dismiss();
            }
            DialogHelper.showToast(messActivity.getApplicationContext(), "网络连接超时");
        }
    }
}
