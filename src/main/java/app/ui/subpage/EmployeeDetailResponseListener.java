/*
 * Handles the employee-detail reply for SubscribeAddActivity and copies only the appointment
 * interval into its timeInterval field. An empty reply is ignored without any message, and a
 * failed one toasts the server's msg.
 */
package app.ui.subpage;

import android.util.Log;

import app.bean.EmployeeInfo;
import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the picked employee's details ("obj") for the reservation interval only; timeInterval
 * keeps its value when the employee has none.
 */
class EmployeeDetailResponseListener implements com.android.volley.Response.Listener<String> {
    final SubscribeAddActivity activity;

    EmployeeDetailResponseListener(SubscribeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i("tag", response);
        // An empty reply returns before parsing, with no log and no toast.
        if (DataUtils.isEmpty(response)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(response);
            // Runs before success is read, so a failed reply is checked as well.
            activity.checkAutoLogout(obj);
            if (obj.getString("success").equals("true")) {
                EmployeeInfo info = activity.gson.fromJson(obj.getString("obj"), EmployeeInfo.class);
                if (info != null && !DataUtils.isEmpty(info.getApptInterval())) {
                    // The interval arrives as text and is parsed to an int, so "30" becomes 30.
                    activity.timeInterval = Integer.valueOf(info.getApptInterval());
                }
            } else {
                DialogHelper.showToast(activity, obj.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
