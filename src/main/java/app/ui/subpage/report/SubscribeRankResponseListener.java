/*
 * Parses the reservation ranking reply into activity.empList and passes that list to the
 * activity's access$2200 helper. A false success flag or a missing result field toasts a
 * no-more-data message, and an empty body toasts a load-failure message. On every path, the
 * finally block clears the loading flag, calls pullHelper.t() and completes the list refresh.
 */
package app.ui.subpage.report;

import android.util.Log;

import app.util.DataUtils;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

class SubscribeRankResponseListener implements Listener<String> {
    final SubscribeRankEmpActivity activity;

    SubscribeRankResponseListener(SubscribeRankEmpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("aa", "预约排行分析 " + response);
        try {
            if (!DataUtils.isEmpty(response)) {
                JSONObject json = new JSONObject(response);
                activity.checkAutoLogout(json);
                String success = json.getString("success");
                if (success.equals("true") && json.has("result")) {
                    String result = json.getString("result");
                    activity.empList = activity.gson.fromJson(result, new ReserveRankEmpListToken(this).getType());
                    SubscribeRankEmpActivity.access$2200(activity, activity.empList);
                }else{
                    activity.showToast("没有更多数据了");
                }
            } else {
                activity.showToast("加载失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }finally{
            activity.loading = false;
            activity.pullHelper.t();
            activity.listView.onRefreshComplete();
        }
    }
}
