/*
 * Gives visible feedback only on success: with success="true" the server's "msg" is shown as a
 * toast. Any other flag, an empty response or malformed JSON shows nothing and leaves only a log
 * line or a printed stack trace.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows toast with response msg if success="true".
 */
class StaffDetailsMsgResponseListener implements Listener<String> {

    final StaffDetailsActivity activity;

    StaffDetailsMsgResponseListener(StaffDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i("response", response);
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);
                // getString throws JSONException when "success" or "msg" is absent, and the catch
                // below handles it.
                if (obj.getString("success").equals("true"))
                    DialogHelper.showToast(activity, obj.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
