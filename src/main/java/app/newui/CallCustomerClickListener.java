/*
 * Dialog button handler that records an event under PageType.Order_Cancel with an empty label,
 * then dials the mobile number from the activity's consume record and closes the dialog.
 */
package app.newui;

import android.content.DialogInterface;

import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.util.DeviceUtil;

class CallCustomerClickListener implements DialogInterface.OnClickListener {
	final ClientConsumeDetailActivity activity;

	CallCustomerClickListener(ClientConsumeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		BeautyApplication.getInstance().trackEvent(PageType.Order_Cancel,
				"");
		// Reads consumeInfo, which ConsumeInfoResponseListener assigns, so the detail reply must
		// have arrived before this button can be pressed.
		DeviceUtil.callPhone(activity, activity.consumeInfo.getCustomerMobile(), false );
		dialog.dismiss();
	}
}
