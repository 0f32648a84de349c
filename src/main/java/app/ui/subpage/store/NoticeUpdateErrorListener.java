/*
 * Network-failure handler for saving the store notice. It dismisses the fragment's loading
 * indicator first, so the indicator does not stay up, then shows a toast and prints the error.
 */
package app.ui.subpage.store;

import app.util.DialogHelper;

class NoticeUpdateErrorListener implements com.android.volley.Response.ErrorListener {
	final StoreNoticeFragment fragment;

	NoticeUpdateErrorListener(StoreNoticeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError request) {
		fragment.dismissLoading();
		DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
		request.printStackTrace();
	}

}
