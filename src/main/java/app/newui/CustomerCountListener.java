/*
 * Handles the customer-count reply for the client list screen. It parses the JSON string and, when
 * success is "true", shows the result in the count label and resets paging to page 1.
 */
package app.newui;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class CustomerCountListener implements com.android.volley.Response.Listener<String> {

    final ClientListActivity activity;

    CustomerCountListener(ClientListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        Log.i("main", "获取客户总数" + response);
        // An empty reply is reported as a timeout, and returning here skips parsing.
        if (DataUtils.isEmpty(response)) {
            DialogHelper.showToast(activity.getApplicationContext(), "网络连接超时");
            return;
        }
        JSONObject j = null;
        try {
            j = new JSONObject(response);
            // Unlike the list listener, this one does not pass the reply to checkAutoLogout.
            if (j.getString("success").equals("true")) {
                activity.countText.setText("门店客户数量:" + j.getString("result"));
                activity.page = 1;
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing key is only logged, and the label is left unchanged.
            e.printStackTrace();
        }
    }
}
