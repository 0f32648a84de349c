/*
 * When the reservation-list request fails, refreshes the fragment's list and shows a
 * network-failure toast, leaving reserves and page unchanged.
 */
package app.ui.subpage;

import app.util.DialogHelper;

/** 加载预约列表失败 */
class SubscribeErrorListener implements com.android.volley.Response.ErrorListener {

	final SubscribeItemFragment fragment;

	SubscribeErrorListener(SubscribeItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		fragment.listHelper.v();
		fragment.refreshList();
		DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
	}
}
