/*
 * Ends a failed SetPaymentFragment request. The fragment's loadingDialog is dismissed without a
 * null check, so it must be set first, and a network-failure toast is shown.
 */
package app.ui.subpage.staff;

import app.util.DialogHelper;

class PaymentTypeErrorListener implements com.android.volley.Response.ErrorListener {
    final SetPaymentFragment fragment;

    PaymentTypeErrorListener(SetPaymentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Closes the loading dialog and shows a network-failure toast.
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.loadingDialog.dismiss();
        DialogHelper.showToast(fragment.getActivity(),"网络连接失败,请检查网络后重试");
    }
}
