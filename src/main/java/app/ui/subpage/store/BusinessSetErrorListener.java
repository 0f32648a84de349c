package app.ui.subpage.store;

import app.util.DialogHelper;

/**
 * Save failure. Closes the loading dialog, then shows the retry toast.
 */
class BusinessSetErrorListener implements com.a.a.t.a_2 {

	final BusinessSetFragment fragment;

	BusinessSetErrorListener(BusinessSetFragment owner) {
		this.fragment = owner;
	}

	@Override
	public void a(com.a.a.y error) {
		fragment.dismissLoading();
		DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
		error.printStackTrace();
	}

}
