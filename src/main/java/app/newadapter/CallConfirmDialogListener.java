/*
 * Runs when the call is confirmed: it records a tracking event, dials the customer's mobile number
 * through DeviceUtil.dial, then closes the dialog.
 */
package app.newadapter;

import android.content.DialogInterface;

import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.util.DeviceUtil;

class CallConfirmDialogListener implements DialogInterface.OnClickListener {

    final CallConfirmClickListener listener;

    CallConfirmDialogListener(CallConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BeautyApplication.getInstance().trackEvent(PageType.Order_Cancel, "");
        // The number is read through the originating click listener, so it comes from the same
        // adapter list and position the dialog showed.
        DeviceUtil.dial(listener.adapter.context, listener.adapter.customers.get(listener.position).getMobile(), false);
        dialog.dismiss();
    }
}
