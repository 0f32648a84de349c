/*
 * Applies a reservation-list response to SubscribeItemFragment. After the logout check, a
 * successful body replaces fragment.reserves with the Gson-parsed result, shows it and advances
 * page. The finally block always calls listHelper.t() and refreshes the list, whether parsing
 * succeeded or not; an empty body skips all of this.
 */
package app.ui.subpage;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/** 加载预约列表成功 */
class SubscribeListResponseListener implements com.android.volley.Response.Listener<String> {
	final SubscribeItemFragment fragment;

	SubscribeListResponseListener(SubscribeItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		Log.v("预约信息", response);
		if (!DataUtils.isEmpty(response)) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				fragment.checkAutoLogout(jsonObject);
				if (jsonObject.getString("success").equals("true")) {
					String result = jsonObject.getString("result");
					// clear() empties the old list object before the field is reassigned, so any
					// other reference to that list also sees it empty.
					fragment.reserves.clear();
					fragment.reserves = fragment.gson.fromJson(result,new ReserveListTypeToken(this).getType());
					fragment.showReserves(fragment.reserves);
					// page only advances when a non-empty page arrives, e.g. page 1 with ten items
					// becomes 2; an empty or null result keeps it at 1.
					if(fragment.reserves != null && fragment.reserves.size() != 0){
						fragment.page++;
					}
				} else {
					DialogHelper.showToast(fragment.getActivity(), jsonObject.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				DialogHelper.showToast(fragment.getActivity(), "数据解析失败");
			}finally{
				fragment.listHelper.t();
				fragment.refreshList();
			}

		}
	}
}
