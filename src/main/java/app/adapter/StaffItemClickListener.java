package app.adapter;

import android.content.Intent;
import android.view.View;

import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.ui.subpage.staff.StaffDetailsActivity;
import app.ui.subpage.staff.StaffManageActivity;
import app.util.DataUtils;
import app.util.DialogHelper;

/**
 * Handles a tap on a staff row. When the StaffManageActivity is in select mode, it hands the
 * tapped employee back, but refuses one without a job number. Otherwise it logs a tracking event
 * and opens the details page for that employee, marked as not having left.
 */
class StaffItemClickListener implements View.OnClickListener {
    final StaffListAdapter adapter;
    final int position;

    StaffItemClickListener(StaffListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be a StaffManageActivity, or this cast throws.
        if ((((StaffManageActivity)adapter.context).selectMode)) {
            // Set before the check, so a rejected employee still remains in selectedUser.
            adapter.selectedUser = adapter.users.get(position);
            if (DataUtils.isEmpty(adapter.selectedUser.getEmpId())) {
                DialogHelper.showToast(adapter.context, "该员工未设置工号，无法预约");
                return;
            }

            ((StaffManageActivity)adapter.context).returnEmployeeResult(adapter.selectedUser);
        } else {
            BeautyApplication.getInstance().trackEvent(PageType.Manage_Staff_Details, "");
            Intent intent = new Intent(adapter.context, StaffDetailsActivity.class);
            intent.putExtra("leave", false);
            intent.putExtra("userId",  adapter.users.get(position).getId());
            intent.putExtra("empSerial",  adapter.users.get(position).getEmpSerial());
            adapter.context.startActivity(intent);
        }

    }
}
