/*
 * Parses the by-date reservation trend reply. On success the result array replaces
 * fragment.trends, and addDateViews rebuilds the date views. A false flag toasts the msg field, an
 * exception toasts a fixed error, and the loading indicator is dismissed in every case.
 */
package app.ui.subpage.report;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

class SubscribeDateResponseListener implements Listener<String> {
    final SubscribeDateAnalysisFragment fragment;

    SubscribeDateResponseListener(SubscribeDateAnalysisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.d("main", "预约分析-按日期 \n" + response);
        try {
            if (!DataUtils.isEmpty(response)) {
                JSONObject json = new JSONObject(response);
                fragment.checkAutoLogout(json);
                String success = json.getString("success");
                if (success.equals("true")) {
                    String result = json.getString("result");
                    // trends is assigned before addDateViews is called, so that method reads the
                    // new list.
                    fragment.trends = fragment.gson.fromJson(result, new ReserveTrendListToken(this).getType());
                    fragment.addDateViews();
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
