/*
 * Handles the staff update response. It runs checkAutoLogout on the parsed object, then shows the
 * server's "msg" as a toast on success or a fixed failure text otherwise.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the result of updating the staff details and dismisses the loading dialog.
 */
class StaffDetailsUpdateResponseListener implements Listener<String> {

    final StaffDetailsActivity activity;

    StaffDetailsUpdateResponseListener(StaffDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);
                activity.checkAutoLogout(obj);
                if (obj.getString("success").equals("true")) {
                    DialogHelper.showToast(activity.getApplicationContext(), obj.getString("msg"));
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(), "修改失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The finally block closes loadingDialog even after a JSON error, but only for a
                // non-empty response; an empty response leaves the dialog open.
                activity.loadingDialog.dismiss();
            }
        }

    }
}
