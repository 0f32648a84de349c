/*
 * Handles a failed expense-list request for the expense fragment: it shows a network-failure toast
 * through the host activity, stops the refresh indicator and logs the error.
 */
package app.newui;

import app.util.DialogHelper;

class ExpenseErrorListener implements com.android.volley.Response.ErrorListener {

    final ClientExpenseFragment activity;

    ExpenseErrorListener(ClientExpenseFragment activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError e) {
        DialogHelper.showToast(activity.getActivity(), "网络连接失败,请检查网络后重试");
        activity.listView.onRefreshComplete();
        e.printStackTrace();
    }
}
