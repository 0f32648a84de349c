/*
 * Parses the customer-list reply and lets the activity check for a forced logout. On success it
 * decodes the result into CustomerExBean records and appends them. pullHelper.t and ending the
 * refresh indicator run on every path.
 */
package app.newui;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ListResponseListener implements com.android.volley.Response.Listener<String> {

    final ClientListActivity activity;

    ListResponseListener(ClientListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        // For an empty reply the cleanup is repeated here, because returning before the try skips
        // its finally block.
        if (DataUtils.isEmpty(response)) {
            DialogHelper.showToast(activity.getApplicationContext(), "网络连接超时");
            activity.pullHelper.t();
            activity.listView.onRefreshComplete();
            return;
        }
        JSONObject j = null;
        try {
            j = new JSONObject(response);
            activity.checkAutoLogout(j);
            Log.i("main", "门店客户列表" + j.toString());
            if (j.getString("success").equals("true")) {
                String result = j.getString("result");
                // customers is replaced with only this reply's records before appendCustomers adds
                // them.
                activity.customers = activity.gson.fromJson(
                        result,
                        new ListTypeToken(this)
                                .getType());
                activity.appendCustomers(activity.customers);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            activity.pullHelper.t();
            activity.listView.onRefreshComplete();
        }
    }
}
