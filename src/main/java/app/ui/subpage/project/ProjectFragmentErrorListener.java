/*
 * Handles a failed project-list request: it closes the loading dialog if one exists, then shows a
 * network-failure toast.
 */
package app.ui.subpage.project;

import app.util.DialogHelper;

class ProjectFragmentErrorListener implements com.android.volley.Response.ErrorListener {
ProjectFragmentErrorListener(ProjectFragment projectFragment) {
	fragment=projectFragment;
}
final ProjectFragment fragment;

@Override
public void onErrorResponse(com.android.volley.VolleyError error) {
	if(fragment.loadingDialog != null) fragment.loadingDialog.dismiss();
	DialogHelper.showToast(fragment.getActivity(), "网络连接失败，请检查网络后重试");
}
}
