/*
 * Handles the reply to a store-notice save. A "true" success flag reloads the notice through the
 * fragment and shows a success toast; any other value shows a failure toast.
 */
package app.ui.subpage.store;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class NoticeUpdateListener implements com.android.volley.Response.Listener<String> {
	final StoreNoticeFragment fragment;

	NoticeUpdateListener(StoreNoticeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		Log.d("修改门店公告", response);
		// Dismissed before the empty check, so an empty or unparsable body still clears the
		// indicator.
		fragment.dismissLoading();
		if (!DataUtils.isEmpty(response)) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				if (jsonObject.getString("success").equals("true")) {
					fragment.loadNotice();
					DialogHelper.showToast(fragment.getActivity(), "修改成功");
				} else {

					DialogHelper.showToast(fragment.getActivity(), "修改失败");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
