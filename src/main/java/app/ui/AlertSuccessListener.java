/*
 * Handles the alert-list reply. Empty bodies and unsuccessful replies end early, with a toast only
 * when fromCreate is set. Otherwise the badge gets the entry count and notice entries open
 * dialogs.
 */
package app.ui;

import android.util.Log;

import app.bean.Notice;
import app.util.DataUtils;
import app.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The alert list: its size goes on the badge, and each entry whose id is "notice" opens a
 * dialog, once per screen (dialogShown). A failure is shown only for the fetch made on create.
 */
class AlertSuccessListener implements com.android.volley.Response.Listener<String> {
    final ShowActivity activity;
    final boolean fromCreate;

    AlertSuccessListener(ShowActivity activity, boolean fromCreate) {
        this.activity = activity;
        this.fromCreate = fromCreate;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", "消息列表" + response);
        if (DataUtils.isEmpty(response)) {
            if (fromCreate) {
                ToastUtil.show(activity, "网络连接超时");
            }
            return;
        }
        try {
            JSONObject obj = new JSONObject(response);
            // A missing success key throws JSONException, caught below, so no toast shows even on
            // create.
            if (!obj.getString("success").equals("true")) {
                if (fromCreate) {
                    ToastUtil.show(activity, "网络连接失败,请检查网络后重试");
                }
                return;
            }
            JSONArray alerts = obj.getJSONArray("result");
            // Set before the dialogShown check, so every later fetch still refreshes the badge;
            // the count includes non-notice entries.
            activity.updateBadge(alerts.length());
            if (activity.dialogShown) {
                return;
            }
            // dialogShown is tested only before this loop, so a reply with two notice entries
            // opens two dialogs.
            for (int i = 0; i < alerts.length(); i++) {
                if (alerts.getJSONObject(i).getString("id").equals("notice")) {
                    // The notice field's text, a JSON string or nested object, is parsed into
                    // Notice by a new Gson.
                    Notice notice = new com.google.gson.Gson().fromJson(alerts.getJSONObject(i).getString("notice"),
                            Notice.class);
                    activity.showNoticeDialog(notice);
                    activity.dialogShown = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
