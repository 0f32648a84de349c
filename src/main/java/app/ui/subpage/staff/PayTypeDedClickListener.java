/*
 * Reads SetPaymentFragment's shared goodsEditText and validates it with checkRatioInput. If the
 * input passes, it writes the text into the clicked view, stores the value on payTypeDed, pushes
 * it through updatePayTypeDed, hides the keyboard and closes the popup.
 */
package app.ui.subpage.staff;

import android.view.View;
import android.widget.TextView;

import app.bean.DT_PayTypeDed;
import app.util.DataUtils;
import app.util.UiHelper;

/**
 * Applies the percentage typed into the fragment's edit text to the given pay type deduction.
 */
class PayTypeDedClickListener implements View.OnClickListener {

    final SetPaymentFragment fragment;
    final View view;
    final DT_PayTypeDed payTypeDed;

    PayTypeDedClickListener(SetPaymentFragment fragment, View view, DT_PayTypeDed payTypeDed) {
        this.fragment = fragment;
        this.view = view;
        this.payTypeDed = payTypeDed;
    }

    @Override
    public void onClick(View v) {
        // Empty text or a lone "." sets originalRatio to 1.0, and the popup stays open with
        // payTypeDed unchanged.
        if (DataUtils.isEmpty(fragment.goodsEditText.getText().toString())
                || fragment.goodsEditText.getText().toString().equals(".")) {
            fragment.originalRatio = 1.0;
        } else if (fragment.checkRatioInput(fragment.goodsEditText)) {
            ((TextView) view).setText(fragment.goodsEditText.getText().toString());
            // The input is a percentage: "15" parses to 15.0 and is stored as 0.15.
            payTypeDed.setPayTypeDed(Double.parseDouble(fragment.goodsEditText.getText().toString()) / 100);
            fragment.updatePayTypeDed(payTypeDed);
            UiHelper.hideKeyboard(fragment.goodsEditText, fragment.getActivity());
            fragment.popupWindow.dismiss();
        }
    }
}
