package app.ui.subpage.staff;

import app.util.DialogHelper;

class PaymentFailureListener implements com.a.a.t.a_2 {
    final StaffPaymentActivity activity;

    PaymentFailureListener(StaffPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.y error) {
        // loadingDialog may be null here, so it is checked before dismissing.
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        DialogHelper.showToast(this.activity, "网络连接失败,请检查网络后重试");
        error.printStackTrace();
    }
}
