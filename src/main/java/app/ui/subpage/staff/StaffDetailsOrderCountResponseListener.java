/*
 * Reads orderCount and reserveCount from the "result" object of the JSON envelope and writes them
 * as text into the two count views of StaffDetailsActivity. Any flag other than "true" shows "msg"
 * as a toast instead.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the order and reservation counts in StaffDetailsActivity.
 */
class StaffDetailsOrderCountResponseListener implements Listener<String> {

    final StaffDetailsActivity activity;

    StaffDetailsOrderCountResponseListener(StaffDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i("tag", "水单" + response);
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);
                if (obj.getString("success").equals("true")) {
                    JSONObject result = obj.getJSONObject("result");
                    // getString turns a numeric 12 into "12". A missing key throws before later
                    // updates run, so if reserveCount is absent the order count is set and the
                    // reservation view keeps its old text.
                    activity.orderQuantityView.setText(result.getString("orderCount"));
                    activity.reservationNumberView.setText(result.getString("reserveCount"));
                } else {
                    DialogHelper.showToast(activity, obj.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
