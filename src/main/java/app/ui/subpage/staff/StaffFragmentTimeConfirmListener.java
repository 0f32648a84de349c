/*
 * Fragment version of the working-hours confirm. It validates the wheel range, shows it as "start
 * - end" in a single view, records it in the user's reserve info and saves the user with mode 3.
 */
package app.ui.subpage.staff;

import android.content.DialogInterface;

import app.bean.ReserveInfo;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.view.WheelView;

class StaffFragmentTimeConfirmListener implements DialogInterface.OnClickListener {
    final WheelView startWheel;
    final WheelView endWheel;
    final StaffDetailsFragment fragment;

    StaffFragmentTimeConfirmListener(StaffDetailsFragment fragment, WheelView startWheel, WheelView endWheel) {
        this.fragment = fragment;
        this.startWheel = startWheel;
        this.endWheel = endWheel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String startTime = this.startWheel.getSeletedItem();
        // The labels are compared as strings. An end equal to the start, or sorting before it,
        // shows the toast, and nothing is displayed or saved.
        if (this.endWheel.getSeletedItem().compareTo(startTime) <= 0) {
            DialogHelper.showToast(this.fragment.getActivity(), "结束时间不能大于开始时间");
        } else {
            this.fragment.timeView.setText(new StringBuilder().append(this.startWheel.getSeletedItem()).append(" - ").append(
                    this.endWheel.getSeletedItem()).toString());
            // A missing ReserveInfo is created here, so after this branch the user always carries
            // start and end times. user must be non-null.
            if (this.fragment.user.getReserveInfo() == null) {
                ReserveInfo reserveInfo = new ReserveInfo();
                reserveInfo.setStartTime(DataUtils.parseTime(this.startWheel.getSeletedItem()));
                reserveInfo.setEndTime(DataUtils.parseTime(this.endWheel.getSeletedItem()));
                this.fragment.user.setReserveInfo(reserveInfo);
            } else {
                this.fragment.user.getReserveInfo().setStartTime(DataUtils.parseTime(this.startWheel.getSeletedItem()));
                this.fragment.user.getReserveInfo().setEndTime(DataUtils.parseTime(this.endWheel.getSeletedItem()));
            }
            this.fragment.saveStaffChanges(this.fragment.user, 3);
        }
    }
}
