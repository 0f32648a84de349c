/*
 * Handles the server's reply to an add-member request. It parses the JSON body and lets the
 * activity check for a forced logout. On success it toasts, returns result code 1 to the caller
 * and closes; otherwise it toasts the server's msg.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class AddMemberResponseListener implements com.android.volley.Response.Listener<String> {

    final AddMemberActivity activity;

    AddMemberResponseListener(AddMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        // An empty body skips all handling.
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                activity.checkAutoLogout(json);
                // success is read as a string and compared to "true"; a missing key throws
                // JSONException, which is caught below.
                if (json.getString("success").equals("true")) {
                    DialogHelper.showToast(activity.getApplicationContext(), "添加会员成功!");
                    activity.setResult(1);
                    activity.finish();
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(), json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
