/*
 * Fills the performance fragment's order count from a JSON reply. Empty replies are ignored. On
 * success it shows result.orderCount, and on failure it toasts the server's msg.
 */
package app.ui.subpage.staff;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DialogHelper;
import app.util.DataUtils;

class PerformanceResponseListener implements com.android.volley.Response.Listener<String> {
    final StaffPerforFragment fragment;

    PerformanceResponseListener(StaffPerforFragment fragment) {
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
                // json is rebound to the nested result object. A missing result or orderCount
                // throws JSONException, which is printed and leaves the view unchanged.
                json = json.getJSONObject("result");
                fragment.orderNumberView.setText(json.getString("orderCount"));
            } else {
                DialogHelper.showToast(fragment.getActivity(), json.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
