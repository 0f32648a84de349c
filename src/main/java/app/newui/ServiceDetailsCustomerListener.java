/*
 * Loads the customer for the service details screen. The envelope goes through the activity's
 * auto-logout check. When success is "true", the result array is deserialized with the activity's
 * shared gson, and its first element becomes activity.customer and is shown. Empty bodies produce
 * a toast, and JSON errors are only printed.
 */
package app.newui;

import android.util.Log;

import app.bean.service.CustomerBean;
import app.util.DataUtils;
import app.util.DialogHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ServiceDetailsCustomerListener implements com.android.volley.Response.Listener<String> {

    final ServiceDetailsActivity activity;

    ServiceDetailsCustomerListener(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);
                // This runs before the success check, so a failed response can still trigger
                // logout handling.
                activity.checkAutoLogout(obj);
                Log.i("main", "客户资料" + obj.toString());
                if (obj.getString("success").equals("true")) {
                    String json = obj.getString("result");
                    List<CustomerBean> customers = activity.gson.fromJson(json, new ServiceDetailsCustomerListType(this).getType());
                    // Only index 0 is used, and a null or empty list leaves activity.customer as
                    // it was.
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
