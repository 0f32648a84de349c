/*
 * Handles the customer lookup response for ClientAnalyzeActivity. It parses the JSON envelope, and
 * when the success field reads "true" it deserializes the result array and hands the first entry
 * to the activity for display. An empty body produces a toast instead, and a JSONException is only
 * printed.
 */
package app.newui;

import android.util.Log;

import app.bean.service.CustomerBean;
import app.util.DataUtils;
import app.util.DialogHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the customer like the service details screen, but without checkAutoLogout and with a new
 * com.google.gson.Gson per response.
 */
class ClientAnalyzeCustomerListener implements com.android.volley.Response.Listener<String> {

    final ClientAnalyzeActivity activity;

    ClientAnalyzeCustomerListener(ClientAnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);
                Log.i("main", "客户资料" + obj.toString());
                // A missing success or result key throws JSONException into the catch below, so
                // the user gets no feedback.
                if (obj.getString("success").equals("true")) {
                    String json = obj.getString("result");
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    List<CustomerBean> customers = gson.fromJson(json, new ClientAnalyzeCustomerListTypeToken(this).getType());
                    // Only index 0 is used, and a null or empty list leaves activity.customer
                    // unchanged.
                    if (customers != null && customers.size() > 0) {
                        activity.customer = customers.get(0);
                        activity.showCustomer(activity.customer);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            DialogHelper.showToast(activity.getApplicationContext(), "网络连接超时");
        }
    }
}
