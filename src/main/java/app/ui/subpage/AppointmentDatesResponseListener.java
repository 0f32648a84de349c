/*
 * Handles the reply to the appointment-time request for SubscribeAddActivity. It writes the parsed
 * dates into that activity's field, then calls back into the activity to rebuild the picker. A
 * failed reply only toasts its msg, and the earlier dates stay in place.
 */
package app.ui.subpage;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/** 门店预约时间表: replaces appointmentDates with "rows", then formats them for the time picker. */
class AppointmentDatesResponseListener implements com.android.volley.Response.Listener<String> {
    final SubscribeAddActivity activity;

    AppointmentDatesResponseListener(SubscribeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i("main", "门店预约时间表" + response);
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);
                // Runs before success is read, so the session check covers failed replies too.
                activity.checkAutoLogout(obj);
                if (obj.getString("success").equals("true")) {
                    activity.appointmentDates = activity.gson.fromJson(obj.getString("rows"),
                            new AppointmentDateListTypeToken(this).getType());
                    // formatAppointmentDates reads the list assigned just above, so it must stay
                    // after that assignment.
                    activity.formatAppointmentDates();
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(), obj.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("main", "服务器返回 空白" + response);
        }
    }
}
