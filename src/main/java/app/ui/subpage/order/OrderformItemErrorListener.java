/*
 * Handles a failed order-list request. It closes the loading dialog, clears isLoading, calls
 * listHelper.v(), shows a network-failure toast and logs the error.
 */
package app.ui.subpage.order;

import app.util.DialogHelper;

class OrderformItemErrorListener implements
        com.android.volley.Response.ErrorListener {
    final OrderformItemFragment orderformItemFragment;

    OrderformItemErrorListener(OrderformItemFragment orderformItemFragment) {
        this.orderformItemFragment = orderformItemFragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (orderformItemFragment.loadingDialog != null) {
            orderformItemFragment.loadingDialog
                    .dismiss(); // 加载框消失
        }
        // isLoading is cleared here as in the success handler, so a failed load ends the same way
        // as a finished one.
        orderformItemFragment.isLoading = false;
        orderformItemFragment.listHelper
                .v();
        DialogHelper.showToast(orderformItemFragment.getActivity(), "网络连接失败,请检查网络后重试");

        error.printStackTrace();
    }
}
