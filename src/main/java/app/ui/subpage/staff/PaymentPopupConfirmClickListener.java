/*
 * Confirm button of SetPaymentFragment's popup. It hides the keyboard tied to goodsEditText and
 * closes the popup, leaving the popupWindow reference in place.
 */
package app.ui.subpage.staff;

import android.view.View;

import app.util.UiHelper;

class PaymentPopupConfirmClickListener implements View.OnClickListener {
    final SetPaymentFragment fragment;

    PaymentPopupConfirmClickListener(SetPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UiHelper.hideKeyboard(fragment.goodsEditText, fragment.getActivity());
        fragment.popupWindow.dismiss();
    }
}
