/*
 * Watches the phone field on the card-opening screen and starts a member lookup once a full number
 * is typed. Before the lookup it clears everything shown for the previous number.
 */
package app.ui.work;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

class OpenCardPhoneTextWatcher implements TextWatcher {
    final OpenTheCardActivity activity;

    OpenCardPhoneTextWatcher(OpenTheCardActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
        // phoneNumber is updated, trimmed, on every edit, even when it is still too short to
        // query.
        this.activity.phoneNumber = this.activity.phoneEdit.getText().toString().trim();
        // Only exactly 11 characters start a lookup; a 10th or 12th character does nothing.
        // Clearing first keeps the old member's data off screen while the new query runs.
        if (this.activity.phoneNumber.length() == 11) {
            this.activity.leaguers = new ArrayList();
            this.activity.nameEdit.setText("");
            this.activity.birthdayView.setText("");
            this.activity.sexCheck.setChecked(false);
            this.activity.cardNameView.setText("");
            this.activity.cardTypeView.setText("");
            this.activity.bankCardInfoLayout.setVisibility(View.GONE);
            this.activity.cardYearView.setText("");
            this.activity.cardAmountView.setText("");
            this.activity.queryMember();
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
