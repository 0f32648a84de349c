/*
 * Handles the reply to submitting a new appointment from SubscribeAddActivity. It closes the
 * loading dialog, then either closes the form with a result or toasts a fixed failure text.
 */
package app.ui.subpage;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/** 新增预约 reply: on success the caller gets result code 1 and the form closes. */
class SubmitAppointmentResponseListener implements com.android.volley.Response.Listener<String> {
    final SubscribeAddActivity activity;

    SubmitAppointmentResponseListener(SubscribeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        // The dialog is closed before the empty check, so it also closes on an empty reply, which
        // then gets no message.
        activity.loadingDialog.dismiss();
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);
                activity.checkAutoLogout(obj);
                if (obj.getString("success").equals("true")) {
                    DialogHelper.showToast(activity.getApplicationContext(), "预约成功");
                    // setResult must come before finish so the caller receives code 1.
                    activity.setResult(1);
                    activity.finish();
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(), "预约失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
