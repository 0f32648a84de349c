/*
 * Fragment form of the staff detail panel, showing one member's name, number, post, phone,
 * reservation period, interval and bookable status. newInstance puts the user id into its
 * arguments, and initView inflates the layout and binds the views. Data arrives only when a caller
 * passes a UserTO to showStaffDetails, which stores it for the pickers and attaches the status
 * listener. Taps on the period and interval rows open pickers whose listeners receive this
 * fragment, and saveStaffChanges posts the user as JSON to the edit endpoint.
 */
package app.ui.subpage.staff;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.bean.UserTO;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.util.DataUtils;
import app.util.DateUtil;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.view.WheelView;

import com.rentelor.beautyorder.R;

import java.util.List;

public class StaffDetailsFragment extends BaseFragment implements View.OnClickListener {

	private TextView phoneView;
	TextView timeView;
	TextView intervalView;
	CheckBox statusCheck;
	UserTO user;
	private TextView nicknameView;
	private TextView numberView;// employee number
	private TextView postView;// position
	String defaultStartTime = "08:00";
	String defaultEndTime = "08:00";
	/**
	 * Step in minutes for the period picker; the member's own nonzero interval replaces it when
	 * the picker opens.
	 */
	int intervalMinutes=30;

	public static StaffDetailsFragment newInstance(String userId) {
		StaffDetailsFragment fragment = new StaffDetailsFragment();
		Bundle bundle = new Bundle();
		bundle.putString("userId", userId);
		fragment.setArguments(bundle);
		return fragment;
	}

	private void bindViews() {
		nicknameView = (TextView) rootView.findViewById(R.id.staff_nickname);
		numberView = (TextView) rootView.findViewById(R.id.staff_number);
		postView = (TextView) rootView.findViewById(R.id.staff_post);
		phoneView = (TextView) rootView.findViewById(R.id.staff_phone);
		timeView = (TextView) rootView.findViewById(R.id.staff_time);
		intervalView = (TextView) rootView.findViewById(R.id.staff_interval);
		statusCheck = (CheckBox) rootView.findViewById(R.id.staff_status);
		rootView.findViewById(R.id.staff_time_view).setOnClickListener(this);
		rootView.findViewById(R.id.staff_interval_view).setOnClickListener(this);
	}

	@Override
	protected void initView(LayoutInflater inflater) {
		// Inflated with no parent, so the layout's root layout parameters are not applied here.
		rootView = inflater.inflate(R.layout.staff_details_fragment, null);
		bindViews();
	}

	@Override
	protected void init() {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Also opens before any user is shown; then both preselected times are "" and the
		// 30-minute default step is used.
		case R.id.staff_time_view:// change the reservation period
			
			LayoutInflater factory = LayoutInflater.from(getActivity());
			final View wheelview = factory
					.inflate(R.layout.wheel_view, null);
			wheelview.setFocusable(false);
			wheelview.setFocusableInTouchMode(false);
			WheelView start = (WheelView) wheelview.findViewById(R.id.start);
			WheelView end = (WheelView) wheelview.findViewById(R.id.end);
			// A null or zero interval keeps the previous step, so the slot list never uses a zero
			// step.
			if (user!=null&&user.getReserveInfo()!=null&&user.getReserveInfo().getInterval()!=null&&user.getReserveInfo().getInterval()!=0) {
				intervalMinutes=user.getReserveInfo().getInterval();
			}
		
			String startString=user!=null&&user.getReserveInfo()!=null&&user.getReserveInfo().getStartTime()!=null?DataUtils.formatTime(user.getReserveInfo().getStartTime()):"";
			String endString=user!=null&&user.getReserveInfo()!=null&&user.getReserveInfo().getEndTime()!=null?DataUtils.formatTime(user.getReserveInfo().getEndTime()):"";
			
			// The date only anchors the 04:30 to 23:00 window that is split into steps of
			// intervalMinutes.
			List<String> timeList = DateUtil.getTimeSlots("2012-01-03 04:30:00", "2012-01-03 23:00:00", intervalMinutes);

			start.setItems(timeList);
			end.setItems(timeList);
			start.setSelectedItem(startString);
			end.setSelectedItem(endString);
			new AlertDialog.Builder(getActivity()).setTitle("预约时段")
					.setCancelable(true)
					.setView(wheelview)
					.setPositiveButton("确认",
							new StaffFragmentTimeConfirmListener(this, start, end))
					.show().setCanceledOnTouchOutside(true);
			break;
		case R.id.staff_interval_view:// change the reservation interval
			AlertDialog.Builder intervalDialogBuilder = new AlertDialog.Builder(getActivity());
			intervalDialogBuilder.setIcon(R.drawable.logo80);
			intervalDialogBuilder.setTitle("选择预约间隔");
			intervalDialogBuilder.setCancelable(true);
			final String[] interval = {"30","60"};
			intervalDialogBuilder.setItems(interval,
					new StaffFragmentIntervalListener(this, interval));
			intervalDialogBuilder.show().setCanceledOnTouchOutside(true);
			break;

		default:
			break;
		}
	}

	/**
	 * Stores the user so the pickers and listeners work on the same object; getReserveInfo() must
	 * not be null, because it is read without a check.
	 */
	public void showStaffDetails(UserTO user) {
		this.user = user;
		if (!DataUtils.isEmpty(user.getName()))
			nicknameView.setText(user.getName());
		else
			nicknameView.setText("");
		numberView.setText(user.getEmpId());
		// The period is shown only when both ends are set; a start with no end shows "未设置预约时段".
		if (!DataUtils.isEmpty(user.getReserveInfo().getStartTime())&&!DataUtils.isEmpty(user.getReserveInfo().getEndTime()))
			timeView.setText(DataUtils.formatTime(user.getReserveInfo().getStartTime()) + " - " + DataUtils.formatTime(user.getReserveInfo().getEndTime()));
		else timeView.setText("未设置预约时段");
		// Checked only when status is exactly 1.
		if (user.getReserveInfo().getStatus()!=null&&user.getReserveInfo().getStatus() == 1)
			statusCheck.setChecked(true);
		else
			statusCheck.setChecked(false);
		statusCheck.setEnabled(true);
		if (user.getProfession()!=null) {
			// String.valueOf turns a null name into "null", which is not empty, so a null name
			// still takes the first branch.
			if (!DataUtils.isEmpty(String.valueOf(user.getProfession().getName())))
				postView.setText(user.getProfession().getName());
			else
				postView.setText("");
		}
		
		// A null interval shows "未设置预约间隔"; 30 shows "30分钟".
		if (user.getReserveInfo().getInterval() == null) intervalView.setText("未设置预约间隔");
		else
			intervalView.setText(user.getReserveInfo().getInterval() + "分钟");
		
		phoneView.setText(user.getMobile());
		// Attached after setChecked so that filling in the state on first display does not fire
		// this listener.
		statusCheck
				.setOnCheckedChangeListener(new StaffReserveCheckedListener(this, user));

	}

	/**
	 * Saves the edited staff information.
	 * 
	 * @param user
	 */
	public void saveStaffChanges(UserTO user, int field) {
		loadingDialog = PercentProgressDialog
				.showProgressDialogWithMessage(getActivity(), "", "修改中，请稍后。。。");
		BeautyApplication.getInstance().trackEvent(PageType.Manage_Staff_Details_Save,
				"");
		Log.i("main", "修改员工参数"+gson.toJson(user));

		RequestHelper.addJsonRequest(BeautyApplication.getInstance().getRequestQueue(),
				"http://api.service.example/user/desktop/employee/edit", 
				new StaffDetailsResponseListener(this),
				new StaffEditErrorListener(this), gson.toJson(user),
				RequestHelper.defaultHeaders(), "application/json");

	}

}
