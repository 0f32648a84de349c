/*
 * When the delete dialog is confirmed, passes the row's user to the adapter's acceptEmployee with
 * shop id 0, then closes the dialog.
 */
package app.adapter;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final ApplyDeleteClickListener parent;
	DeleteConfirmListener(ApplyDeleteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.adapter.acceptEmployee(0,parent.adapter.userList.get(parent.position));
		dialog.dismiss();
	}
}
