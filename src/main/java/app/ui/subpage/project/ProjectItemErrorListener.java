package app.ui.subpage.project;

import app.util.DialogHelper;

class ProjectItemErrorListener implements com.a.a.t.a_2 {
final ProjectformItemFragment fragment;

ProjectItemErrorListener (ProjectformItemFragment projectformItemFragment){	
	this.fragment = projectformItemFragment;
	} 	


@Override
public void a(com.a.a.y error) {
	// Clears the requesting flag, closes the dialog and marks the list load failed before showing
	// the toast.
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
