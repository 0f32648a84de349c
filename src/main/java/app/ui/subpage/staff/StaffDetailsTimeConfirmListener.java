/*
 * Confirms a working-hours range chosen on two wheels. It rejects a range whose end is not after
 * its start. Otherwise it shows both times, writes them into the user's reserve info and calls
 * logoutToLogin.
 */
package app.ui.subpage.staff;

import android.content.DialogInterface;

import app.bean.ReserveInfo;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.view.WheelView;

class StaffDetailsTimeConfirmListener implements DialogInterface.OnClickListener {
    final StaffDetailsActivity activity;
    final WheelView startWheel;
    final WheelView endWheel;

    StaffDetailsTimeConfirmListener(StaffDetailsActivity activity, WheelView startWheel, WheelView endWheel) {
        this.activity = activity;
        this.startWheel = startWheel;
        this.endWheel = endWheel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String startTime = this.startWheel.getSeletedItem();
        // The wheel labels are compared as strings. For example, end "10:00" against start "10:00"
        // gives 0 and is rejected, so equal times are refused along with earlier ones.
        if (this.endWheel.getSeletedItem().compareTo(startTime) <= 0) {
            DialogHelper.showToast(this.activity, "结束时间不能大于开始时间");
        } else {
            this.activity.beginTimeView.setText(new StringBuilder().append(this.startWheel.getSeletedItem()).toString());
            this.activity.stopTimeView.setText(new StringBuilder().append(this.endWheel.getSeletedItem()).toString());
            // A user without reserve info gets a new ReserveInfo holding only the parsed times. An
            // existing one keeps its other fields and has just its start and end replaced. user
            // itself must be non-null.
            if (this.activity.user.getReserveInfo() == null) {
                ReserveInfo reserveInfo = new ReserveInfo();
                reserveInfo.setStartTime(DataUtils.parseTime(this.startWheel.getSeletedItem()));
                reserveInfo.setEndTime(DataUtils.parseTime(this.endWheel.getSeletedItem()));
                this.activity.user.setReserveInfo(reserveInfo);
            } else {
                this.activity.user.getReserveInfo().setStartTime(DataUtils.parseTime(this.startWheel.getSeletedItem()));
                this.activity.user.getReserveInfo().setEndTime(DataUtils.parseTime(this.endWheel.getSeletedItem()));
            }
            this.activity.logoutToLogin();
        }
    }
}
