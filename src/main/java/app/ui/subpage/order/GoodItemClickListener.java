package app.ui.subpage.order;

import android.view.View;

import app.bean.DT_Order_Service;

/**
 * Payment method field of a goods row in AffirmAccountActivity: points the activity at this row
 * and opens the payment popup for it.
 */
class GoodItemClickListener implements View.OnClickListener {
    final AffirmAccountActivity activity;
    final View contentView;
    final DT_Order_Service service;
    final int index;

    GoodItemClickListener(AffirmAccountActivity activity, View contentView, DT_Order_Service service, int index) {
        this.activity = activity;
        this.contentView = contentView;
        this.service = service;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // applyPaymentMethod edits these two fields, so they are set before the popup opens.
        activity.currentService = service;
        activity.contentView = contentView;
        activity.showPaymentPopup(false, index);
    }
}
