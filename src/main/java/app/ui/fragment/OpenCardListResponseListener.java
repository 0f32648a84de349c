/*
 * Parses the open-card record list reply into RechargeCardRecordExBean objects and hands them to
 * OpenCardFragment.addRecords, or toasts the server's msg when success is not "true".
 */
package app.ui.fragment;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class OpenCardListResponseListener implements com.android.volley.Response.Listener<String> {
	final OpenCardFragment fragment;

	OpenCardListResponseListener(OpenCardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String data) {
		Log.v("开卡记录全部的列表:", data);

		if (!DataUtils.isEmpty(data)) {
			try {
				JSONObject obj = new JSONObject(data);
				fragment.checkAutoLogout(obj);
				// success is compared as the string "true", so a missing key throws JSONException
				// and control goes to the finally block; checkAutoLogout has already seen the
				// reply by then.
				if (obj.getString("success").equals("true")) {
					
					 fragment.records.clear();
					// The old list is emptied, then the field is pointed at the newly parsed list
					// rather than refilled.
					fragment.records = fragment.gson.fromJson(
							obj.getString("rows"),
							new OpenCardListTypeToken(this).getType());
					fragment.addRecords(fragment.records);

				} else {
					DialogHelper.showToast(fragment.getActivity(),
							obj.getString("msg"));
				}
				fragment.loading = false;
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				// listHelper.t() runs even when parsing throws.
				fragment.loading = false;
				fragment.listHelper.t();
			}
		} else {
			// An empty body gets the same cleanup as a parsed one, so the loading flag is cleared
			// in this case too.
			fragment.loading = false;
			fragment.listHelper.t();
		}

	}

}
