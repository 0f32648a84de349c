/*
 * On a Volley error for the reservation list, shows an error toast on the fragment's activity and
 * ends recordList's pull-to-refresh state so the spinner stops. It then prints the stack trace.
 */
package app.newui;

import app.util.DialogHelper;

class ClientSubscribeErrorListener implements com.android.volley.Response.ErrorListener {

    final ClientSubscribeFragment fragment;

    ClientSubscribeErrorListener(ClientSubscribeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
        fragment.recordList.onRefreshComplete();
        error.printStackTrace();
    }
}
