/*
 * Watches the order edit screen's phone field and runs queryMember whenever the text passes
 * DataUtils.isTelephone. The other two TextWatcher callbacks do nothing.
 */
package app.ui.subpage.order;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.DataUtils;

/**
 * 电话号码监听器
 */
 class OrderUpdatePhoneWatcher implements TextWatcher {
    final OrderUpdateActivity orderUpdateActivity;

    OrderUpdatePhoneWatcher(OrderUpdateActivity orderUpdateActivity) {
        this.orderUpdateActivity = orderUpdateActivity;
    }

    // 输入后
    @Override
    public void afterTextChanged(Editable s) {
        // The text is reread from phoneInput rather than taken from s. Each edit that leaves a
        // valid number starts another query.
        if (DataUtils.isTelephone(orderUpdateActivity.phoneInput.getText()
                .toString())) {
            orderUpdateActivity.queryMember();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }
}
