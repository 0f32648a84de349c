/*
 * Handles the reply that lists the shop's appointment types for SubscribeAddActivity. It closes
 * the loading dialog, stores the parsed list and asks the activity to draw one box per type. A
 * failure toasts either the server's msg or a timeout notice.
 */
package app.ui.subpage;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/** 门店预约类型: fills shopCodes from "rows" and shows one project box per type. */
class ProjectTypesResponseListener implements com.android.volley.Response.Listener<String> {
    final SubscribeAddActivity activity;

    ProjectTypesResponseListener(SubscribeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i("main", "门店预约类型" + response);
        // Dismissed first, so the dialog closes on empty, failed and unparsable replies alike.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);
                activity.checkAutoLogout(obj);
                if (obj.getString("success").equals("true")) {
                    activity.shopCodes = activity.gson.fromJson(obj.getString("rows"),
                            new ShopCodeListTypeToken(this).getType());
                    // Gson can return null here, and then no boxes are drawn.
                    if (activity.shopCodes != null) {
                        activity.showServiceItems(activity.shopCodes);
                    }
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(), obj.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            DialogHelper.showToast(activity.getApplicationContext(), "网络连接超时");
        }
    }
}
