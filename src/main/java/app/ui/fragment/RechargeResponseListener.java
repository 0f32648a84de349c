/*
 * Parses a recharge record page into RechargeCardConsumeRecordExBean objects with a fresh Gson and
 * passes them to appendRecords; a non-success reply shows the server's msg.
 */
package app.ui.fragment;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class RechargeResponseListener implements com.android.volley.Response.Listener<String> {
	final RechargeFragment fragment;

	RechargeResponseListener(RechargeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String data) {
		Log.v("充值记录全部的列表:", data);

		if (!DataUtils.isEmpty(data)) {
			try {
				JSONObject obj = new JSONObject(data);
				// checkAutoLogout sees every parsed reply before the success flag is read.
				fragment.checkAutoLogout(obj);
				if (obj.getString("success").equals("true")) {
					com.google.gson.Gson gson = new com.google.gson.Gson();
					 fragment.records.clear();
					fragment.records = gson.fromJson(
							obj.getString("rows"),
							new RechargeTypeToken(this).getType());
					fragment.appendRecords(fragment.records);

				} else {
					DialogHelper.showToast(fragment.getActivity(),
							obj.getString("msg"));
				}
				fragment.loading = false;
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				// This runs on success, on failure and on JSONException alike: loading is cleared,
				// listHelper.t() is called and finishLoading updates the list view.
				fragment.loading = false;
				fragment.listHelper.t();
				fragment.finishLoading();
			}
		} else {
			fragment.loading = false;
			// Empty bodies get the same cleanup without reaching appendRecords, so pageIndex is
			// not advanced.
			fragment.listHelper.t();
			fragment.finishLoading();
		}

	}

}
