/*
 * Volley error handler for the employee-info request. It prints the error and shows the
 * network-failure toast, leaving the workbench views and the user-centre load untouched.
 */
package app.ui.fragment;

import app.util.DialogHelper;

class EmployeeErrorListener implements com.android.volley.Response.ErrorListener {
	final WorkbenchFragment fragment;

	EmployeeErrorListener(WorkbenchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		error.printStackTrace();
		DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
	}
}
