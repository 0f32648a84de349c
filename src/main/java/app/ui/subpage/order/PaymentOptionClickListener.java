package app.ui.subpage.order;

import android.view.View;

import app.bean.DT_Order_Service;

import com.rentelor.beautyorder.R;

/**
 * One payment option of AffirmAccountActivity's popup, bound to the row it was opened for. The
 * options are numbered as applyPaymentMethod takes them: card 1, cash 2, bank card 3, manager
 * sign 4; every further option is 5, the on-account payment.
 */
class PaymentOptionClickListener implements View.OnClickListener {
    final AffirmAccountActivity activity;
    final DT_Order_Service service;
    final boolean isService;
    final int index;

    PaymentOptionClickListener(AffirmAccountActivity activity, DT_Order_Service service,
            boolean isService, int index) {
        this.activity = activity;
        this.service = service;
        this.isService = isService;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        int selectedIndex;
        switch (v.getId()) {
        case R.id.pro_online_pay_layout:
            selectedIndex = 1;
            break;
        case R.id.pro_cash_pay_layout:
            selectedIndex = 2;
            break;
        case R.id.Mai_pay_layout:
            selectedIndex = 3;
            break;
        case R.id.Pay_th:
            selectedIndex = 4;
            break;
        default:
            selectedIndex = 5;
            break;
        }
        activity.currentService = service;
        activity.applyPaymentMethod(isService, index, selectedIndex);
    }
}
