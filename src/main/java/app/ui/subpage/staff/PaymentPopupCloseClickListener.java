/*
 * Close button for the ratio popup. It hides the soft keyboard from goodsEdit first, then
 * dismisses popupWindow, and anything typed is not saved.
 */
package app.ui.subpage.staff;

import android.view.View;

import app.util.UiHelper;

class PaymentPopupCloseClickListener implements View.OnClickListener {
    final StaffPaymentActivity activity;

    PaymentPopupCloseClickListener(StaffPaymentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UiHelper.hideKeyboard(this.activity.goodsEdit, this.activity);
        this.activity.popupWindow.dismiss();
    }
}
