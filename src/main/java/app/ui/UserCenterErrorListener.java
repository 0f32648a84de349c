package app.ui;

import app.ui.fragment.WorkbenchFragment;
import app.util.DialogHelper;

/**
 * A failed user-centre load of the workbench: shows the network-failure toast; the counts stay.
 */
public class UserCenterErrorListener implements com.android.volley.Response.ErrorListener {
	final WorkbenchFragment fragment;

	public UserCenterErrorListener(WorkbenchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		error.printStackTrace();
		DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
	}
}
