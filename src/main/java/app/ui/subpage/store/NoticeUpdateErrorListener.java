package app.ui.subpage.store;

import app.util.DialogHelper;

class NoticeUpdateErrorListener implements com.a.a.t.a_2 {
	final StoreNoticeFragment fragment;

	NoticeUpdateErrorListener(StoreNoticeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(com.a.a.y request) {
		// Closes the loading dialog before the toast, as the success path does.
		fragment.dismissLoading();
		DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
		request.printStackTrace();
	}

}
