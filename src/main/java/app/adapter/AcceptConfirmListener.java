/*
 * When the accept dialog is confirmed, opens EmployeeAcceptanceApplication with the applicant at
 * the stored row position as the extra "apply_emp", then dismisses the dialog.
 */
package app.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import app.ui.subpage.staff.EmployeeAcceptanceApplication;

import java.io.Serializable;

class AcceptConfirmListener implements DialogInterface.OnClickListener {
	final AcceptClickListener parent;
	AcceptConfirmListener(AcceptClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent =new Intent(parent.adapter.context,EmployeeAcceptanceApplication.class);
		// The cast fails at run time unless the stored UserTO implements Serializable.
		intent.putExtra("apply_emp", (Serializable) parent.adapter.userList.get(parent.position));
		parent.adapter.context.startActivity(intent);
		dialog.dismiss();
	}
}
