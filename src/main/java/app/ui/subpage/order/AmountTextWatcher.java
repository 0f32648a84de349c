package app.ui.subpage.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import app.bean.DT_Order_Service;
import app.util.EmptyCheckUtil;

import com.rentelor.beautyorder.R;

/**
 * Price field of a row in AffirmAccountActivity's edit mode. It shows the unit amount (edit mode
 * copies it from the row's price text), so the typed value becomes the line's amount and the line
 * pays it times the quantity, shown in the row; the totals follow. Text that is no number counts
 * as 0.
 */
class AmountTextWatcher implements TextWatcher {
    final AffirmAccountActivity activity;
    final DT_Order_Service service;
    final View contentView;
    final int index;

    AmountTextWatcher(AffirmAccountActivity activity, DT_Order_Service service, View contentView,
            int index) {
        this.activity = activity;
        this.service = service;
        this.contentView = contentView;
        this.index = index;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        double amount;
        try {
            amount = Double.parseDouble(s.toString().trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        service.setAmount(amount);
        service.setPayAmount(amount * service.getGoodsNum());
        ((TextView) contentView.findViewById(R.id.settle_amount)).setText(""
                + EmptyCheckUtil.formatMoney(service.getPayAmount()));
        // Before the order is bound, services is not yet the order's list and holds no rows.
        if (activity.order != null) {
            activity.recalculateTotals(activity.services);
        }
    }
}
