/*
 * Click handler for the search screen's begin-date field that posts a message to the activity's
 * handler instead of opening the date dialog directly.
 */
package app.ui.subpage.order;

import android.os.Message;
import android.view.View;
import android.widget.EditText;

/**
 * 开始日期
 */
 class OrderSearchClickListener implements View.OnClickListener {
    final OrderSearchActivity orderSearchActivity;

    OrderSearchClickListener(OrderSearchActivity orderSearchActivity) {
        this.orderSearchActivity = orderSearchActivity;
    }

    @Override
    public void onClick(View v) {
        Message message = new Message();
        // The cast requires v to be an EditText. A new Message already has what 0, so any view
        // yields case 0.
        if (orderSearchActivity.beginTimeEdit.equals((EditText) v))
            message.what = 0;
        orderSearchActivity.handler.sendMessage(message);

    }
}
