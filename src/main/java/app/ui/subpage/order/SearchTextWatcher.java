/*
 * Watches the phone input on the order-entry screen and starts a member lookup once the text
 * passes the telephone check.
 */
package app.ui.subpage.order;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.DataUtils;

class SearchTextWatcher implements TextWatcher {
    final OrderAddActivity activity;

    SearchTextWatcher(OrderAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable query) {
        // The passed Editable is ignored and the field is read again. Every edit that still forms
        // a valid number fires another lookup.
        if (DataUtils.isTelephone(activity.phoneEdit.getText().toString())) {
            activity.queryLeaguer();
        }
    }
}
