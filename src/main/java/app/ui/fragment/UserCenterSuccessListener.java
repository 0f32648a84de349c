package app.ui.fragment;

import android.util.Log;

import app.bean.UserCentreInfo;
import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the user-centre counts on the workbench: the amount still to settle (rising number), the
 * service orders waiting for payment, the bookings added and the bookings that came to the shop.
 * A missing count shows as 0.
 */
class UserCenterSuccessListener implements com.android.volley.Response.Listener<String> {
	final WorkbenchFragment fragment;

	UserCenterSuccessListener(WorkbenchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		Log.i("center", "" + response);
		if (DataUtils.isEmpty(response)) {
			return;
		}
		try {
			JSONObject obj = new JSONObject(response);
			fragment.checkAutoLogout(obj);
			if (obj.getString("success").equals("true")) {
				UserCentreInfo info = fragment.gson.fromJson(obj.getString("obj"), UserCentreInfo.class);
				fragment.amountText.setFloatValue(info.getBusAmount() == null ? 0 : info.getBusAmount().floatValue()).start();
				fragment.orderCountText.setText("" + count(info.getWaitPayCount()));
				fragment.incomeText.setText("" + count(info.getAddApptCount()));
				fragment.cardCountText.setText("" + count(info.getApptShopCount()));
			} else {
				DialogHelper.showToast(fragment.getActivity(), obj.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private static int count(Integer value) {
		return value == null ? 0 : value;
	}
}
