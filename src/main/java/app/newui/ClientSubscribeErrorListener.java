package app.newui;

import app.util.DialogHelper;

/**
 * Failure callback: shows a toast, then stops the refresh so the list does not stay in its
 * refreshing state.
 */
class ClientSubscribeErrorListener implements com.a.a.t.a_2 {

    final ClientSubscribeFragment fragment;

    ClientSubscribeErrorListener(ClientSubscribeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.a.y error) {
        DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
        fragment.recordList.onRefreshComplete();
        error.printStackTrace();
    }
}
