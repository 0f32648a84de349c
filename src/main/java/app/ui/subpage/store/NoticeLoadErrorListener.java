/*
 * Network-failure handler for loading the store notice: any Volley error shows a toast on the
 * owning fragment's activity.
 */
package app.ui.subpage.store;

import app.util.DialogHelper;

class NoticeLoadErrorListener implements com.android.volley.Response.ErrorListener {
	final StoreNoticeFragment fragment;

	NoticeLoadErrorListener(StoreNoticeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
	}

}
