package app.ui.subpage.store;

import app.util.DialogHelper;

class NoticeLoadErrorListener implements com.a.a.t.a_2 {
	final StoreNoticeFragment fragment;

	NoticeLoadErrorListener(StoreNoticeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(com.a.a.y error) {
		// Any request failure shows one toast, and nothing retries the load.
		DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
	}

}
