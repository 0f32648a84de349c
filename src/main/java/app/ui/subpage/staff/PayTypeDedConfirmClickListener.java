/*
 * Applies a percentage typed into the payment popup's edit field to one deduction item. It
 * validates the input, shows it on the tapped label, stores it as a fraction, saves it and closes
 * the popup.
 */
package app.ui.subpage.staff;

import android.view.View;
import android.widget.TextView;

import app.bean.DT_PayTypeDed;
import app.util.DataUtils;
import app.util.UiHelper;

class PayTypeDedConfirmClickListener implements View.OnClickListener {
    final StaffPaymentActivity activity;
    final View view;
    final DT_PayTypeDed payTypeDed;

    PayTypeDedConfirmClickListener(StaffPaymentActivity activity, View view, DT_PayTypeDed payTypeDed) {
        this.activity = activity;
        this.view = view;
        this.payTypeDed = payTypeDed;
    }

    @Override
    public void onClick(View v) {
        // Empty input or a lone "." resets originalRatio to 1.0 and leaves the popup open. Input
        // that validateRatioInput rejects changes nothing.
        if (DataUtils.isEmpty(this.activity.goodsEdit.getText().toString())) {
            this.activity.originalRatio = 1.0;
        } else if (this.activity.goodsEdit.getText().toString().equals(".")) {
            this.activity.originalRatio = 1.0;
        } else if (this.activity.validateRatioInput(this.activity.goodsEdit)) {
            ((TextView) this.view).setText(new StringBuilder().append(this.activity.goodsEdit.getText().toString()).toString());
            // Entered as a percentage, stored as a fraction
            this.payTypeDed.setPayTypeDed(Double.parseDouble(this.activity.goodsEdit.getText().toString()) / 100.0);
            // For example, "85" shows as 85 on the label and saves 0.85. The save happens before
            // the keyboard hides and the popup closes.
            this.activity.savePayType(this.payTypeDed);
            UiHelper.hideKeyboard(this.activity.goodsEdit, this.activity);
            this.activity.popupWindow.dismiss();
        }
    }
}
