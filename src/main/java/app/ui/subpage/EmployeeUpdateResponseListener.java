/*
 * Handles the result of changing a reservation's employee on SubscribeDetailsActivity. It runs the
 * logout check, then on success refreshes the employee label and shows the server's msg; on
 * failure it toasts that msg. The loading dialog is dismissed on every path, including an empty
 * body or a parse error.
 */
package app.ui.subpage;

import android.util.Log;
import android.widget.Toast;

import app.bean.EmployeeInfo;
import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改指定员工的响应
 */
class EmployeeUpdateResponseListener implements com.android.volley.Response.Listener<String> {
	final SubscribeDetailsActivity activity;
	final EmployeeInfo employee;

	EmployeeUpdateResponseListener(SubscribeDetailsActivity activity,EmployeeInfo employee) {
		this.activity = activity;
		this.employee = employee;
	}

	@Override
	public void onResponse(String response) {
		Log.i("update", response);
		if (!DataUtils.isEmpty(response)) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				activity.checkAutoLogout(jsonObject);
				if (jsonObject.getString("success").equals("true")) {
					// employee only decides whether the label is touched; the text comes from
					// activity.reserve, not from employee.
					if (employee != null) {
						// The id and name are joined with no separator, e.g. empId "7" and
						// designerName "A" give "7A".
						activity.employeeNameText.setText(activity.reserve.getEmpId()
								+ activity.reserve.getDesignerName());
					}
					Toast.makeText(activity, jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
				} else {
					DialogHelper.showToast(activity.getApplicationContext(),jsonObject.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				activity.loadingDialog.dismiss();
			}
		} else {
			activity.loadingDialog.dismiss();
		}
	}
}
