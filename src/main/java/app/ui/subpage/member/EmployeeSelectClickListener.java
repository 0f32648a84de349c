/*
 * Opens staff selection from EmployeeAddActivity for one job row.
 */
package app.ui.subpage.member;

import android.content.Intent;
import android.view.View;

import app.ui.subpage.staff.StaffManageActivity;

/**
 * 为一个工种行选员工：记下这一行，打开员工列表的选择模式（请求码 3，返回 "info"）。
 */
class EmployeeSelectClickListener implements View.OnClickListener {
	final EmployeeAddActivity activity;
	final View itemView;

	EmployeeSelectClickListener(EmployeeAddActivity activity, View itemView) {
		this.activity = activity;
		this.itemView = itemView;
	}

	@Override
	public void onClick(View v) {
		// currentView records which row the picked employee is for. It must be set before
		// startActivityForResult, and each tap overwrites it.
		activity.currentView = itemView;
		activity.startActivityForResult(new Intent(activity, StaffManageActivity.class).putExtra("select", true), 3);
	}
}
