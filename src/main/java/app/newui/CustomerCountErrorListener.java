/*
 * Handles a failed customer-count request for the client list screen: it shows a network-failure
 * toast, ends the list's pull-to-refresh indicator and logs the error.
 */
package app.newui;

import app.util.DialogHelper;

class CustomerCountErrorListener implements com.android.volley.Response.ErrorListener {

    final ClientListActivity activity;

    CustomerCountErrorListener(ClientListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError e) {
        DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
        activity.listView.onRefreshComplete();
        e.printStackTrace();
    }
}
