/*
 * Handles a tap on an applicant row's accept button by showing a confirmation dialog. Its confirm
 * handler, AcceptConfirmListener, gets this listener's adapter and row position.
 */
package app.adapter;

import android.view.View;

import app.util.DialogHelper;

class AcceptClickListener implements View.OnClickListener{
	final ApplyAdapter adapter;
	final int position;
	AcceptClickListener(ApplyAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		
		DialogHelper.showConfirmDialog(adapter.context, "提示", "是否接受此员工成为您的店员？",
				new AcceptConfirmListener(this), null);				
	}
}
