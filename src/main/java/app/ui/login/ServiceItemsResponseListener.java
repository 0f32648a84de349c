/*
 * Loads the service items for AddStoreActivity and then opens its selection popup. On success,
 * each row's subCode and subName become a Briefness appended to briefnessList. The finally block
 * shows the popup with that list and the current type text, even when the flag is not "true" or
 * parsing fails.
 */
package app.ui.login;

import android.util.Log;

import app.bean.Briefness;
import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ServiceItemsResponseListener implements com.android.volley.Response.Listener<String> {
    private final AddStoreActivity activity;

    ServiceItemsResponseListener(AddStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        Log.d("TAG", result);
        if (!DataUtils.isEmpty(result)) {
            try {
                JSONObject dbMap = new JSONObject(result);
                if (dbMap.getString("success").equals("true")) {
                    activity.jsonArray = dbMap.getJSONArray("rows");
                    for (int i = 0; i < activity.jsonArray.length(); i++) {
                        JSONObject jo = activity.jsonArray.getJSONObject(i);
                        // Each row creates a new object through the selectedBriefness field, so
                        // after the loop that field holds the last row's item.
                        activity.selectedBriefness = new Briefness();
                        activity.selectedBriefness.setObjectId(jo
                                .getString("subCode"));
                        activity.selectedBriefness.setObjectName(jo
                                .getString("subName"));
                        // Items are appended rather than replaced, so the list keeps whatever it
                        // held before this reply.
                        activity.briefnessList.add(activity.selectedBriefness);
                    }
                } else {
                    Log.i("main", "请求");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                Log.i("main", "集合" + activity.briefnessList.toString());
                activity.showIndustryPopup(activity.briefnessList, activity.typeText.getText().toString());
            }
        } else {
            DialogHelper.showToast(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
        }


    }
}
