/*
 * Fills the card-opening screen's views from data the activity already holds, chosen by the
 * message code. Every message first closes the member-query progress dialog if it is showing.
 */
package app.ui.work;

import android.os.Handler;
import android.os.Message;
import android.view.View;


class OpenCardHandler extends Handler {
    final OpenTheCardActivity activity;

    OpenCardHandler(OpenTheCardActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if ((this.activity.memberQueryDialog != null) && (this.activity.memberQueryDialog.isShowing()))
            this.activity.memberQueryDialog.dismiss();
        switch (msg.what) {
            // fill in the member's personal data
            case 1:
                // Only the first entry of leaguers is read, so the list must not be empty when
                // code 1 is sent.
                this.activity.nameEdit.setText(this.activity.leaguers.get(0).getName());
                this.activity.birthdayView.setText(this.activity.leaguers.get(0).getBirthDay());
                if (this.activity.leaguers.get(0).getSex().intValue() == 1) {
                    this.activity.sexCheck.setChecked(true);
                } else {
                    this.activity.sexCheck.setChecked(false);
                }
                break;
            // fill in the selected card's data
            case 2:
                this.activity.cardNameView.setText(this.activity.cardTypeName);
                // An empty openLimit shows as ￥0.0. Any other value gets a ￥ prefix, e.g. "500"
                // shows as ￥500.
                if (this.activity.openLimit.equals("")) {
                    this.activity.cardAmountView.setText("￥0.0");
                } else {
                    this.activity.cardAmountView.setText("￥" + this.activity.openLimit);
                }
                // Type 1 is shown as an electronic card and hides the bank card section. Any other
                // type is shown as a physical card with that section visible.
                if (this.activity.cardType == 1) {
                    this.activity.cardTypeView.setText("电子卡");
                    this.activity.bankCardInfoLayout.setVisibility(View.GONE);
                } else {
                    this.activity.cardTypeView.setText("实物卡");
                    this.activity.bankCardInfoLayout.setVisibility(View.VISIBLE);
                }
                // A period of 0 means a permanent card. Any other period is shown in months, e.g.
                // 12 becomes "12 个月".
                if (this.activity.period != 0) {
                    this.activity.cardYearView.setText(this.activity.period + " 个月");
                } else {
                    this.activity.cardYearView.setText("永久");
                }
                break;
            default:
                break;
        }
    }
}
