/*
 * Turns search-screen click messages into managed dialogs. A what of 0 shows dialog id 1, and a
 * what of 2 shows dialog id 3.
 */
package app.ui.subpage.order;

import android.os.Handler;
import android.os.Message;

 class OrderSearchHandler extends Handler {
    final OrderSearchActivity orderSearchActivity;

    OrderSearchHandler(OrderSearchActivity orderSearchActivity) {
        this.orderSearchActivity = orderSearchActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other what value falls through the switch and does nothing.
        switch (msg.what) {
            case 0:
                orderSearchActivity.showDialog(1);
                break;
            case 2:
                orderSearchActivity.showDialog(3);
                break;
        }
    }
}
