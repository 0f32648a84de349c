/*
 * Turns the reservation trend response into chart data for ShowActivity. After the auto-logout
 * check, a "true" success deserializes the result into ReserveTrend entries and rebuilds the
 * shared dateLabels and values lists from them. It then passes both lists and the largest count to
 * trendChart.updateChart. A null list leaves the chart and both lists untouched.
 */
package app.newui;

import android.util.Log;

import app.bean.ReserveTrend;
import app.util.DataUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ShowActivityReserveTrendListener implements com.android.volley.Response.Listener<String> {

    final ShowActivity activity;

    ShowActivityReserveTrendListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("aa", "response = " + response);
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);
                activity.checkAutoLogout(obj);
                if (obj.getString("success").equals("true")) {
                    String json = obj.getString("result");
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    List<ReserveTrend> reserveTrends = gson.fromJson(json, new ShowActivityReserveTrendType(this).getType());
                    if (reserveTrends != null) {
                        activity.dateLabels.clear();
                    }
                    if (reserveTrends == null) {
                        return;
                    }
                    activity.values.clear();
                    double maxValue = 0;
                    int index = 0;
                    // Labels and values are appended in step, so position i in each list describes
                    // the same entry.
                    for (ReserveTrend trend : reserveTrends) {
                        // The first and last points get a different label format
                        if (index == 0 || index == reserveTrends.size() - 1) {
                            // With three entries, indexes 0 and 2 use format 1 and index 1 uses
                            // format 0. A single entry is both first and last, so it gets format
                            // 1.
                            activity.dateLabels.add(activity.formatDate(trend.getResDate(), 1));
                        } else {
                            activity.dateLabels.add(activity.formatDate(trend.getResDate(), 0));
                        }
                        // maxValue starts at 0, so counts 2, 5 and 3 give 5, while all-zero or
                        // negative counts give 0.
                        double v = Double.valueOf(trend.getResCount());
                        activity.values.add(v);
                        if (maxValue < v) {
                            maxValue = v;
                        }
                        index++;
                    }
                    activity.trendChart.updateChart(activity.dateLabels, activity.values, maxValue);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
