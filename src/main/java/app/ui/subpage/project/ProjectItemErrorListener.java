/*
 * Handles a failed project-item search. It sets requesting back to false, closes the loading
 * dialog if one exists, calls listHelper.v(), prints the stack trace and shows a toast.
 */
package app.ui.subpage.project;

import app.util.DialogHelper;

class ProjectItemErrorListener implements com.android.volley.Response.ErrorListener {
final ProjectformItemFragment fragment;

ProjectItemErrorListener (ProjectformItemFragment projectformItemFragment){	
	this.fragment = projectformItemFragment;
	} 	


@Override
public void onErrorResponse(com.android.volley.VolleyError error) {
	fragment.requesting = false;
	if(fragment.loadingDialog != null)
	{
		fragment.loadingDialog.dismiss();
	}
	fragment.listHelper.v();
	error.printStackTrace();
	DialogHelper.showToast(fragment.getActivity(),
			"网络连接失败,请检查网络后重试");
}

}
