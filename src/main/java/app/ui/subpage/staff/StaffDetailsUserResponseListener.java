/*
 * Handles the staff details response. loadingDialog is closed first on every response, including
 * an empty one. On success="true" the "result" object is decoded with the activity's Gson into
 * activity.user and passed to showStaffDetails; otherwise "msg" is shown as a toast.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import com.android.volley.Response.Listener;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the user of StaffDetailsActivity and shows its details.
 */
class StaffDetailsUserResponseListener implements Listener<String> {

    final StaffDetailsActivity activity;

    StaffDetailsUserResponseListener(StaffDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i("tag", response);
        activity.loadingDialog.dismiss();
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);
                if (obj.getString("success").equals("true")) {
                    String result = obj.getString("result");
                    Type type = new StaffDetailsUserTypeToken(this).getType();
                    // activity.user is replaced before showStaffDetails runs, so handlers that
                    // read it, such as the status switch listener, see the newly decoded object.
                    activity.user = activity.gson.fromJson(result, type);
                    activity.showStaffDetails(activity.user);
                } else {
                    DialogHelper.showToast(activity, obj.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
