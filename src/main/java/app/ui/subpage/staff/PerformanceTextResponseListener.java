/*
 * Shows a subscription count from a JSON reply in the fragment's subscribeNumberView. Empty
 * replies are ignored, and the server's msg is toasted when success is not "true".
 */
package app.ui.subpage.staff;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DialogHelper;
import app.util.DataUtils;

class PerformanceTextResponseListener implements com.android.volley.Response.Listener<String> {
    final StaffPerforFragment fragment;

    PerformanceTextResponseListener(StaffPerforFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.i("tag", "水单" + response);
        if (DataUtils.isEmpty(response)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("success").equals("true")) {
                // Unlike the order-count reply, result is read here as a plain string rather than
                // an object, so a value such as 12 appears as "12".
                fragment.subscribeNumberView.setText(json.getString("result"));
            } else {
                DialogHelper.showToast(fragment.getActivity(), json.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
