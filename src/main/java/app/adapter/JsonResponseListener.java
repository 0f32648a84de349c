/*
 * Handles the server's string reply for a departure-list request: a non-empty body is parsed as
 * JSON and handed to the adapter's onJsonResult, and when its "success" field is the string "true"
 * its "msg" is shown as a toast.
 */
package app.adapter;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response listener of Departure list Item
 */
class JsonResponseListener implements com.android.volley.Response.Listener<String> {
    final DepartureListAdapter adapter;

    JsonResponseListener(DepartureListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String response) {
        Log.i("response", response);
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                adapter.onJsonResult(json, adapter.context);
                // A missing "success" or "msg" key throws JSONException, which is caught below, so
                // no toast appears.
                if (json.getString("success").equals("true")) {
                    // alert to user
                    DialogHelper.showToast(adapter.context, json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
