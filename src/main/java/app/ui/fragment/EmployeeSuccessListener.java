/*
 * Handles the employee-info reply. An empty body is ignored; otherwise every parsed reply goes
 * through checkAutoLogout. On success the UserTO is stored on the fragment, shown, and followed by
 * the user-centre load. An unsuccessful reply only toasts its msg.
 */
package app.ui.fragment;

import android.util.Log;

import app.bean.UserTO;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the logged-in employee on the workbench (photo, name, job, shop, phone), then loads the
 * user-centre counts.
 */
class EmployeeSuccessListener implements com.android.volley.Response.Listener<String> {
	final WorkbenchFragment fragment;

	EmployeeSuccessListener(WorkbenchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		Log.i("main", "员工信息" + response);
		if (DataUtils.isEmpty(response)) {
			return;
		}
		try {
			JSONObject obj = new JSONObject(response);
			// Called before the success test, so unsuccessful replies are checked too.
			fragment.checkAutoLogout(obj);
			if (obj.getString("success").equals("true")) {
				UserTO user = fragment.gson.fromJson(obj.getString("result"), UserTO.class);
				fragment.user = user;
				if (!DataUtils.isEmpty(user.getAvatar())) {
					BeautyApplication.getInstance().displayEmpPhoto(user.getAvatar(), fragment.avatar, 1);
				}
				fragment.nameText.setText(DataUtils.isEmpty(user.getRealName()) ? "" : user.getRealName());
				// Profession and shop may be null and are tested first; the "" prefix turns a null
				// name into "null".
				fragment.roleText.setText(user.getProfession() == null ? "" : "" + user.getProfession().getName());
				fragment.shopText.setText(user.getShop() == null ? "" : "" + user.getShop().getName());
				fragment.phoneText.setText(DataUtils.isEmpty(user.getMobile()) ? "" : user.getMobile());
				// Chained here, so the counts load only after a successful employee reply.
				fragment.loadUserCenter();
			} else {
				DialogHelper.showToast(fragment.getActivity(), obj.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
