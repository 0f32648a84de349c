/*
 * Fills SubscribeDetailsActivity from a reservation-detail response. The loading dialog is
 * dismissed first. The body then goes through the logout check, and on success it is parsed into
 * activity.reserve with Gson and used to set the edit action, the status and the detail views.
 * When "success" is not "true", the server's msg is shown as a toast; a JSON error only logs.
 */
package app.ui.subpage;

import android.util.Log;
import android.widget.TextView;

import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.UiHelper;

import com.rentelor.beautyorder.R;

import org.json.JSONException;
import org.json.JSONObject;

class SubscribeDetailsResponseListener implements com.android.volley.Response.Listener<String> {
	final SubscribeDetailsActivity activity;

	SubscribeDetailsResponseListener(SubscribeDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		Log.v("预约信息", response);
		// Dismissing before parsing closes the dialog even when the body is empty or malformed;
		// the null check allows for the dialog not having been created.
		if (activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
		if (!DataUtils.isEmpty(response)) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				activity.checkAutoLogout(jsonObject);
				// result is read before success is tested, so a body without a result key goes
				// straight to the catch block and no msg toast appears.
				String result = jsonObject.getString("result");
				Log.v("预约信息", result);
				if (jsonObject.getString("success").equals("true")) {
					// The result text is parsed by Gson into a Reserve that replaces the
					// activity's previous reservation object.
					activity.reserve = activity.gson.fromJson(result,new ReserveTypeToken(this).getType());
                    if(activity.reserve!=null){
                    }
					// Status is kept as a string, e.g. status 1 becomes "1", which the test below
					// compares.
					activity.state = activity.reserve.getStatus()+"";
					Log.i("main","state"+activity.state+activity.reserve.getSource());
					// Only a status "1" reservation whose source is "desktop" gets the 编辑 label
					// and a click handler; otherwise both are cleared, so a state from an earlier
					// load does not linger.
					if (activity.state.equals("1")&&activity.reserve.getSource().equals("desktop")) {
						((TextView) activity.findViewById(R.id.tv_save)).setText("编辑");
						(activity.findViewById(R.id.ll_save)).setOnClickListener(activity);
					} else {
						((TextView) activity.findViewById(R.id.tv_save)).setText("");
						(activity.findViewById(R.id.ll_save)).setOnClickListener(null);
					}
					activity.refreshStatus();
					activity.numberText.setText(activity.reserve.getReserveNo()+ "");
					activity.nameText.setText(activity.reserve.getUserRealName());
					activity.fromText.setText(activity.reserve.getSourceText());
					activity.phoneText.setText(activity.reserve.getUserMobile());
					// Project checkboxes and icons are updated only when projectTypes is non-null;
					// otherwise they keep their current state.
					if (activity.reserve.getProjectTypes()!= null) {
						activity.setProjectChecks(activity.reserve.getProjectTypes());
						UiHelper.setProjectTypeIcons(activity.checkBoxes, activity.reserve.getProjectTypes());
					}
					// Concatenating with "" hands setText a String whatever formatDateMinute
					// returns.
					activity.timeText.setText(DataUtils.formatDateMinute(activity.reserve.getReserveDate())+ "");
					// The label prefers the real name, then designerName, each followed by the id
					// in parentheses, and falls back to the bare id; e.g. an empty real name,
					// designerName "B" and empId "9" give "B(9)".
					if (!DataUtils.isEmpty(activity.reserve.getEmpId())) {
						if (!DataUtils.isEmpty(activity.reserve.getEmpId())
								&& !DataUtils.isEmpty(activity.reserve.getDesignerRealName())) {
							activity.employeeNameText.setText(activity.reserve.getDesignerRealName() + "("
									+ activity.reserve.getEmpId() + ")");
						} else if (!DataUtils.isEmpty(activity.reserve.getEmpId())
								&& !DataUtils.isEmpty(activity.reserve.getDesignerName())) {
							activity.employeeNameText.setText(activity.reserve.getDesignerName() + "("
									+ activity.reserve.getEmpId() + ")");
						} else if (!DataUtils.isEmpty(activity.reserve.getEmpId())) {
							activity.employeeNameText.setText(activity.reserve.getEmpId() + "");
						} else if (!DataUtils.isEmpty(activity.reserve.getDesignerName())) {
							activity.employeeNameText.setText(activity.reserve.getDesignerName());
						} else {
							activity.employeeNameText.setText("未指定服务员工");
						}
					} else {
						// With no empId the screen shows no assigned employee, even if a
						// designerName is present.
						activity.employeeNameText.setText("未指定服务员工");
					}
				} else {
					DialogHelper.showToast(activity.getApplicationContext(),jsonObject.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
