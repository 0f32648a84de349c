/*
 * Handles the server reply that lists staff in manager positions for the sign-off screen. A
 * non-empty reply is parsed as JSON. On success, the result array is deserialized with Gson into
 * the activity's users list, and message 1 is posted to the activity handler, which fills the
 * picker list. An empty array, a failure flag or malformed JSON each end in a toast instead.
 */
package app.ui.subpage.order;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class JobPositionCallback implements com.android.volley.Response.Listener<String> {
    final NewManagerBillActivity activity;

    JobPositionCallback(NewManagerBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.v("获取岗位为经理或店长的信息:", response);
        if (!DataUtils.isEmpty(response)) {
            JSONObject json;
            try {
                json = new JSONObject(response);
                if (json.getString("success").equals("true")) {
                    String lists = json.getString("result");
                    // The literal "[]" check only catches an empty array written with no
                    // whitespace.
                    if (lists.equals("[]")) {
                        DialogHelper.showToast(activity,
                                "获取岗位为经理或店长的信息失败!");
                    } else {
                        activity.users = activity.gson.fromJson(lists,
                                new UserListTypeToken(this).getType());
                        activity.handler.sendEmptyMessage(1);
                    }

                } else {
                    DialogHelper.showToast(activity.getApplicationContext(),
                            json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                DialogHelper.showToast(activity,
                        "获取岗位为经理或店长的信息失败!");
            }
        }
    }
}
