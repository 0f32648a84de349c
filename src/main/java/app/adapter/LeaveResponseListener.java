/*
 * Handles the server's reply to a leave request for one user. A non-empty body is parsed as JSON
 * and first passed to the adapter's shared onJsonResult. Only when the body's "success" field
 * reads "true" is the server's msg shown and the user removed from the list.
 */
package app.adapter;

import android.util.Log;

import app.bean.UserTO;
import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class LeaveResponseListener implements com.android.volley.Response.Listener<String> {
    final StaffListAdapter adapter;
    final UserTO user;

    LeaveResponseListener(StaffListAdapter adapter, UserTO user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onResponse(String response) {
        Log.i("response", response);
        JSONObject jsonObject;
        if (!DataUtils.isEmpty(response)) {
            try {
                jsonObject = new JSONObject(response);
                adapter.onJsonResult(jsonObject, adapter.context);
                if ("true".equals(jsonObject.getString("success"))) {
                    DialogHelper.showToast(adapter.context, jsonObject.getString("msg"));
                    // Removing by object rather than by index takes out the right entry even if
                    // rows moved while the request was pending.
                    adapter.users.remove(user);
                    adapter.notifyDataSetChanged();

                }
            } catch (JSONException e) {
                // A body that is not JSON, or that lacks a success or msg field, ends here and
                // leaves the list as it was.
                e.printStackTrace();
            }
        }
    }
}
