/*
 * Handles a failed customer-list request. It shows a network-failure toast, stops the refresh
 * indicator, clears the activity's loading flag, calls pullHelper.v and logs the error.
 */
package app.newui;

import app.util.DialogHelper;

class ListErrorListener implements com.android.volley.Response.ErrorListener {

    final ClientListActivity activity;

    ListErrorListener(ClientListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError e) {
        DialogHelper.showToast(activity, "网络连接失败,请检查网络后重试");
        activity.listView.onRefreshComplete();
        activity.loading = false;
        activity.pullHelper.v();
        e.printStackTrace();
    }
}
