/*
 * Parses the message-list reply for ShowActivity and shows a dialog for each entry whose id is
 * "notice". Each such entry carries its notice as a JSON string, which Gson turns into a Notice
 * through NoticeTypeToken before the activity shows it. A reply whose success flag is not "true"
 * is toasted as a network failure, and an empty reply is toasted as a timeout.
 */
package app.newui;

import android.util.Log;

import app.bean.Notice;
import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NoticeListResponseListener implements com.android.volley.Response.Listener<String> {
    final ShowActivity activity;

    NoticeListResponseListener(ShowActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取消息列表
     */
    @Override
    public void onResponse(String response) {
        Log.d("TAG", "消息列表" + response);
        if (!DataUtils.isEmpty(response)) {
            // 解析请求结果
            try {
                JSONObject obj = new JSONObject(response);
                if (obj.getString("success").equals("true")) {
                    JSONArray jsonArray = obj.getJSONArray("result");
                    // A malformed entry throws out of the loop, so later entries are not examined
                    // and the error is only printed.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Entries with other ids are skipped; two notice entries would each call
                        // showNoticeDialog.
                        if (jsonArray.getJSONObject(i).getString("id").equals("notice")) {
                            String strResult = jsonArray.getJSONObject(i)
                                    .getString("notice");
                            Notice notice = new com.google.gson.Gson().fromJson(
                                    strResult,
                                    new NoticeTypeToken(this).getType());
                            activity.showNoticeDialog(notice);
                        }
                    }
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            DialogHelper.showToast(activity.getApplicationContext(), "网络连接超时");
        }
    }
}
