/*
 * Parses the by-time-slot reservation reply into a list of trends, sums their counts and tracks
 * the largest single count in fragment.displayCount. The fragment's trends list is rebuilt with a
 * synthetic total row first, followed by the slots. The adapter then receives a bar scale derived
 * from displayCount before its items are set. Failures toast a message, and the loading indicator
 * is dismissed in every case.
 */
package app.ui.subpage.report;

import android.util.Log;

import app.bean.ReserveTrend;

import app.util.DataUtils;
import app.util.DialogHelper;

import com.android.volley.Response.Listener;

import java.util.List;

import org.json.JSONObject;

class SubscribeTimeResponseListener implements Listener<String> {
    final SubscribeTimeAnalysisFragment fragment;

    SubscribeTimeResponseListener(SubscribeTimeAnalysisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.d("main", "预约分析-按时段 \n" + response);
        try {
            if (!DataUtils.isEmpty(response)) {
                JSONObject json = new JSONObject(response);
                fragment.checkAutoLogout(json);
                String success = json.getString("success");
                if (success.equals("true")) {
                    String result = json.getString("result");
                    List<ReserveTrend> times = fragment.gson.fromJson(result, new ReserveTrendTimeListToken(this).getType());
                    // The existing trends list is emptied in place and refilled below, so the
                    // adapter is given the same list object each time.
                    fragment.trends.clear();
                    int sum = 0;
                    int index = 0;
                    for(ReserveTrend trend : times) {
                        // resCount is a string. Integer.valueOf throws NumberFormatException for a
                        // non-numeric value; the catch then shows an error toast and trends stays
                        // cleared.
                        int value = Integer.valueOf(trend.getResCount());
                        sum += value;
                        // The first slot seeds displayCount, so a value from an earlier load does
                        // not carry over. For example, counts 2, 7, 4 give a sum of 13 and a
                        // displayCount of 7.
                        if(index == 0){
                            fragment.displayCount = value;
                        }else if(fragment.displayCount < value){
                            fragment.displayCount = value;
                        }
                        index ++;
                    }
                    // the first row holds the total count
                    ReserveTrend trend = new ReserveTrend();
                    trend.setResDate("总数");
                    trend.setResCount(String.valueOf(sum));
                    fragment.trends.add(trend);
                    fragment.trends.addAll(times);
                    // The bar scale is derived from the maximum slot count, which excludes the
                    // total.
                    fragment.timeAdapter.setMaxRes(SubscribeTimeAnalysisFragment.access$1700(fragment, fragment.displayCount));
                    fragment.timeAdapter.setItems(fragment.trends);
                    fragment.timeAdapter.notifyDataSetChanged();
                } else {
                    String code = json.getString("msg");
                    if(!DataUtils.isEmpty(code)){
                        DialogHelper.showToast(fragment.getActivity(),code);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            DialogHelper.showToast(fragment.getActivity(),"出错了！");
        } finally {
            fragment.dismissLoading();
        }
    }
}
