package app.ui.subpage.staff;

import app.util.DialogHelper;

class PaymentSaveErrorListener implements com.a.a.t.a_2 {
    final SetPaymentFragment fragment;

    PaymentSaveErrorListener(SetPaymentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Checks the dialog for null before closing it, then shows a network-failure toast and logs
     * the error.
     */
    @Override
    public void a(com.a.a.y error) {
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
        DialogHelper.showToast(fragment.getActivity(),"网络连接失败,请检查网络后重试");
        error.printStackTrace();
    }
}
