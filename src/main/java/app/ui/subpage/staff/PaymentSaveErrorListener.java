/*
 * Volley error callback for SetPaymentFragment that closes the loading dialog when one exists,
 * shows a network-failure toast and logs the stack trace.
 */
package app.ui.subpage.staff;

import app.util.DialogHelper;

class PaymentSaveErrorListener implements com.android.volley.Response.ErrorListener {
    final SetPaymentFragment fragment;

    PaymentSaveErrorListener(SetPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
        DialogHelper.showToast(fragment.getActivity(),"网络连接失败,请检查网络后重试");
        error.printStackTrace();
    }
}
