/*
 * Click handler for the search screen's end-date field that posts a message to the activity's
 * handler, which opens the end-date dialog for what 2.
 */
package app.ui.subpage.order;

import android.os.Message;
import android.view.View;
import android.widget.EditText;

/**
 * 结束时间
 */
 class OrderSearchTypeClickListener implements View.OnClickListener {
    final OrderSearchActivity orderSearchActivity;

    OrderSearchTypeClickListener(OrderSearchActivity orderSearchActivity) {
        this.orderSearchActivity = orderSearchActivity;
    }

    @Override
    public void onClick(View v) {
        Message message = new Message();
        // When v is not overTimeEdit, what stays at its default 0, which the handler maps to
        // dialog id 1.
        if (orderSearchActivity.overTimeEdit.equals((EditText) v))
            message.what = 2;
        orderSearchActivity.handler.sendMessage(message);

    }
}
