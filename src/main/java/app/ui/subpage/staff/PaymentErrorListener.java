package app.ui.subpage.staff;

import app.util.DialogHelper;

class PaymentErrorListener implements com.a.a.t.a_2 {
    final SetPaymentFragment fragment;

    PaymentErrorListener(SetPaymentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Closes the loading dialog and shows a network-failure toast.
     */
    @Override
    public void a(com.a.a.y error) {
        fragment.loadingDialog.dismiss();
        DialogHelper.showToast(fragment.getActivity(),"网络连接失败,请检查网络后重试");
    }
}
