package app.ui;

import app.util.DialogHelper;

class FragmentErrorListener implements com.a.a.t.a_2 {
	final BaseFragment fragment;

	FragmentErrorListener(BaseFragment baseFragment) {
		this.fragment = baseFragment;
	}

	@Override
	public void a(com.a.a.y error) {
		DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
	}

}
