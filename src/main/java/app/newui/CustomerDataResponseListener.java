/*
 * Parses the customer-data reply for ClientDatumActivity. A non-empty reply is checked for session
 * expiry, and on success its "result" array is decoded into CustomerBean objects. The first of
 * these becomes both the edited and the original customer and fills the form. An empty reply only
 * shows a timeout toast.
 */
package app.newui;

import android.util.Log;

import app.bean.service.CustomerBean;
import app.util.DataUtils;
import app.util.DialogHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class CustomerDataResponseListener implements
		com.android.volley.Response.Listener<String> {
	final ClientDatumActivity activity;

	CustomerDataResponseListener(ClientDatumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		Log.d("TAG", response);
		if (!DataUtils.isEmpty(response)) {
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(response);
				activity.checkAutoLogout(jsonObject);
				Log.i("main", "客户资料" + jsonObject.toString());
				if (jsonObject.getString("success").equals("true")) {
					String result = jsonObject.getString("result");
					List<CustomerBean> customers = activity.gson
							.fromJson(result,
									new ClientDatumCustomerListTypeToken(
											this).getType());
					// Both fields are reset to blank beans before the list is checked. A
					// successful reply with an empty or null list therefore leaves a blank
					// customer and does not fill the form.
					activity.customer = new CustomerBean();
					activity.originalCustomer = new CustomerBean();
					if (customers != null && customers.size() > 0) {
						// customer and originalCustomer refer to the same element, not to two
						// copies, so a change made through one is visible through the other.
						activity.customer = customers.get(0);
						activity.originalCustomer = customers.get(0);
						activity.fillForm(customers.get(0));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			DialogHelper.showToast(activity.getApplicationContext(),
					"网络连接超时");
		}

	}
}
