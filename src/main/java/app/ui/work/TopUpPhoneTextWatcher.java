/*
 * Watches the top-up card number field and looks up the member once the trimmed text is exactly 11
 * characters long. Shorter or longer input only updates phoneNumber.
 */
package app.ui.work;

import android.text.Editable;
import android.text.TextWatcher;

class TopUpPhoneTextWatcher implements TextWatcher {
    final TopUpActivity activity;

    TopUpPhoneTextWatcher(TopUpActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
        this.activity.phoneNumber = this.activity.cardNumberInput.getText().toString().trim();
        if (this.activity.phoneNumber.length() == 11)
            this.activity.queryLeaguer(this.activity.phoneNumber, false);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
