/*
 * Handles the staff list response. The loading dialog is dismissed up front when present. A "true"
 * success with a non-empty result is deserialized into activity.staffList and passed to
 * setStaffList, while any other success value shows the server's msg. No auto-logout check is made
 * here.
 */
package app.newui;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ServiceDetailsStaffListener implements com.android.volley.Response.Listener<String> {

    final ServiceDetailsActivity activity;

    ServiceDetailsStaffListener(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i("TAG", "员工信息" + response);
        if (null != activity.loadingDialog) {
            activity.loadingDialog.dismiss();
        }
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);
                if (obj.getString("success").equals("true")) {
                    String json = obj.getString("result");
                    // An empty result string skips deserialization, so staffList keeps its
                    // previous contents.
                    if (!DataUtils.isEmpty(json)) {
                        activity.staffList = activity.gson.fromJson(json, new ServiceDetailsStaffListType(this).getType());
                        activity.setStaffList(activity.staffList);
                    }
                } else {
                    DialogHelper.showToast(activity, obj.getString("msg"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Refresh is ended both here in finally and in the empty-body branch below, each
                // guarded against a null listView, so every non-throwing path stops the indicator.
                if (null != activity.listView) {
                    activity.listView.onRefreshComplete();
                }
            }
        } else if (null != activity.listView) {
            activity.listView.onRefreshComplete();
        }
    }
}
