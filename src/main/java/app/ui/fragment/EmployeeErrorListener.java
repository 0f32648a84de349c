package app.ui.fragment;

import app.util.DialogHelper;

class EmployeeErrorListener implements com.a.a.t.a_2 {
	final WorkbenchFragment fragment;

	EmployeeErrorListener(WorkbenchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(com.a.a.y error) {
		error.printStackTrace();
		DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
	}
}
