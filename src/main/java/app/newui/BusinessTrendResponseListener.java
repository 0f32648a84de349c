/*
 * Handles the business-trend reply for ShowActivity. It parses the JSON envelope and lets the
 * activity check for a forced logout. It then turns the result array into date labels and amounts,
 * and redraws the turnover chart with the largest amount as its ceiling. The activity's dateLabels
 * and values lists are shared state that this callback rebuilds on each successful reply.
 */
package app.newui;

import android.util.Log;

import app.bean.BusinessTrend;
import app.util.DataUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class BusinessTrendResponseListener implements com.android.volley.Response.Listener<String> {
    final ShowActivity activity;

    BusinessTrendResponseListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("aa", "response = " + response);
        if (DataUtils.isEmpty(response))
            return;
        try {
            JSONObject object = new JSONObject(response);
            activity.checkAutoLogout(object);
            if (object.getString("success").equals("true")) {
                String strResult = object.getString("result");
                // Gson needs the TypeToken subclass to build a List<BusinessTrend> rather than a
                // list of raw maps.
                List<BusinessTrend> resultList = new com.google.gson.Gson().fromJson(strResult, new BusinessTrendListTypeToken(this).getType());
                int size = 0;
                // maxValue starts at 0.0, so when the list is empty or every amount is negative,
                // the chart's ceiling stays 0.
                double maxValue = 0.0;
                if (resultList != null) {
                    size = resultList.size();
                    activity.dateLabels.clear();
                }
                activity.values.clear();
                for (int i = 0; i < size; i++) {
                    // The first and last labels use format mode 1 and the rest use mode 0; e.g.
                    // with 3 entries, indices 0 and 2 get mode 1 and index 1 gets mode 0.
                    if (i == 0 || i == size - 1) {
                        activity.dateLabels.add(activity.formatDate(resultList.get(i).getBusDate(), 1));
                    } else {
                        activity.dateLabels.add(activity.formatDate(resultList.get(i).getBusDate(), 0));
                    }
                    activity.values.add(resultList.get(i).getBusAmount());
                    if (maxValue < resultList.get(i).getBusAmount())
                        maxValue = resultList.get(i).getBusAmount();
                }
                activity.turnoverChart.updateChart(activity.dateLabels, activity.values, maxValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
