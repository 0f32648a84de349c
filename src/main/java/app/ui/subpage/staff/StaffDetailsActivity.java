/*
 * Displays one staff member's profile and reservation settings and lets the user edit them. init
 * reads whether the member has left, then builds the screen, and leaves for the profile editor if
 * no employee number is stored. Each onResume either shows the UserTO passed in the intent or
 * fetches it by user id, then requests the order counts. Network results and dialog choices are
 * handed to listener objects built with this activity, which call back into it. When isLeft is
 * true, the status listener is never attached and the edit rows and the leave button do nothing or
 * only show a toast.
 */
package app.ui.subpage.staff;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bean.UserTO;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.util.DataUtils;
import app.util.DateUtil;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.view.CustomDialog;
import app.view.WheelView;

import com.rentelor.beautyorder.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffDetailsActivity extends BaseActivity implements View.OnClickListener {

	private TextView professionView;// profession
	private TextView nicknameView;// nickname
	private RelativeLayout intervalLayout;// reservation interval row
	private LinearLayout staffLayout;// staff row
	UserTO user;
	Intent dataIntent;
	private TextView titleView;// real name
	private ImageView sexView;
	private ImageView avatarView;
	private TextView numberView;// employee number
	private TextView phoneView;
	TextView orderQuantityView;
	TextView reservationNumberView;
	private CheckBox statusCheck;
	TextView intervalView;
	TextView stopTimeView;
	TextView beginTimeView;
	/**
	 * Set once showStaffDetails has filled the views.
	 */
	boolean dataLoaded = false;
	boolean pendingSave = false;
	// true when the staff member has already left the shop
	boolean isLeft = false;
	/**
	 * Step in minutes for the time-slot picker; starts at 30 and is overwritten by the member's
	 * own nonzero interval each time the picker opens, so a later opening keeps the last value
	 * taken.
	 */
	int intervalMinutes = 30;// reservation interval in minutes
	String defaultStartTime = "08:00";
	String defaultEndTime = "08:00";

	@Override
	protected void init() {
		// Must be read before bindViews, because bindViews attaches the status listener only when
		// this is false.
		isLeft = getIntent().getBooleanExtra("leave", false);
		setContentView(R.layout.staff_details);
		fetchImageUrl(2);
		this.initTitleBar("员工详情");
		bindViews();
		checkStaffInfo();
	}

	/**
	 * An empty or missing "empNo" pref (the default is "") means the profile was never set up, so
	 * it shows a toast, opens the editor with request code 1 and finishes this screen at once.
	 */
	private void checkStaffInfo() {
		String value = prefs.getString("empNo", "");
		if (DataUtils.isEmpty(value)) {
			DialogHelper.showToast(this, "请先设置您的资料信息");
			Intent intent = new Intent(this, ModifyTheStaffInfoActivity.class);
			startActivityForResult(intent, 1);
			finish();
		}
	}

	private void bindViews() {
		beginTimeView = (TextView) findViewById(R.id.begain_time_ed);
		stopTimeView = (TextView) findViewById(R.id.stop_time_ed);
		staffLayout = (LinearLayout) findViewById(R.id.staff_layout);
		staffLayout.setOnClickListener(this);
		nicknameView = (TextView) findViewById(R.id.staff_nickname);
		professionView = (TextView) findViewById(R.id.staff_professional);
		findViewById(R.id.appointment_time_layout).setOnClickListener(this);// reservation time
		intervalLayout = (RelativeLayout) findViewById(R.id.Time_interval_between_layout);
		intervalLayout.setOnClickListener(this);

		avatarView = (ImageView) findViewById(R.id.staff_details_img);
		titleView = (TextView) findViewById(R.id.staff_news_title);
		sexView = (ImageView) findViewById(R.id.staff_sex);
		numberView = (TextView) findViewById(R.id.staff_number);
		phoneView = (TextView) findViewById(R.id.staff_dianhua_number);

		intervalView = (TextView) findViewById(R.id.Time_interval_between);
		orderQuantityView = (TextView) findViewById(R.id.Order_quantity);
		reservationNumberView = (TextView) findViewById(R.id.The_reservation_number);
		statusCheck = (CheckBox) findViewById(R.id.staff_details_status);
		// Left staff get no listener, so toggling their checkbox sends nothing.
		if (!isLeft) statusCheck.setOnCheckedChangeListener(new StaffDetailsStatusListener(this));
	}

	/**
	 * Fills every view from the given user; getReserveInfo() must not be null, because its fields
	 * are read without a check.
	 */
	protected void showStaffDetails(final UserTO user) {
		Log.i("main", "离职" + isLeft);
		// The title-bar save button shows the delete image only for active staff; for left staff
		// it is blanked, which matches onClick ignoring it.
		if (isLeft) {
			((TextView) findViewById(R.id.tv_save)).setBackground(null);
			((TextView) findViewById(R.id.tv_save)).setText("");
		} else {
			((TextView) findViewById(R.id.tv_save)).setBackgroundResource(R.drawable.delete);
			((TextView) findViewById(R.id.tv_save)).setText("");
		}
		if (!DataUtils.isEmpty(user.getAvatar()))
			BeautyApplication.getInstance().displayDefaultImage(user.getAvatar(), avatarView, 1);
		if (!DataUtils.isEmpty(user.getRealName()))
			titleView.setText(user.getRealName());
		else
			titleView.setText("");

		// With no profession object the view keeps its layout text; with a profession whose name
		// is empty the view is hidden.
		if (user.getProfession() != null) {
			if (!DataUtils.isEmpty(user.getProfession().getName()))
				professionView.setText(user.getProfession().getName());
			else
				professionView.setVisibility(View.GONE);
		}

		if (DataUtils.isEmpty(user.getName()))
			nicknameView.setText("");
		else
			nicknameView.setText("(" + user.getName() + ")");
		// Only sex 1 shows the boy icon; 0, 2 or any other value shows the girl icon.
		if (user.getSex() == 1)
			sexView.setBackgroundResource(R.drawable.icon_boy);
		else
			sexView.setBackgroundResource(R.drawable.icon_girl);
		numberView.setText(user.getEmpId());

		phoneView.setText(user.getMobile());
		if (DataUtils.isEmpty(user.getReserveInfo().getStartTime())) beginTimeView.setText("");
		else beginTimeView.setText(DataUtils.formatTime(user.getReserveInfo().getStartTime()));
		if (DataUtils.isEmpty(user.getReserveInfo().getEndTime()))
			stopTimeView.setText("");
		else stopTimeView.setText(DataUtils.formatTime(user.getReserveInfo().getEndTime()));

		// A null interval shows a prompt; 60 shows "60分钟".
		if (user.getReserveInfo().getInterval() == null) intervalView.setText("选择预约时间间隔");
		else intervalView.setText(user.getReserveInfo().getInterval() + "分钟");

		// Checked only when status is exactly 1; null or any other value leaves it unchecked.
		if (user.getReserveInfo().getStatus() != null && user.getReserveInfo().getStatus() == 1)
			statusCheck.setChecked(true);
		else statusCheck.setChecked(false);
		statusCheck.setEnabled(true);
		dataLoaded = true;

	}

	/**
	 * Uses the "userId" extra and falls back to the logged-in user's id from prefs, so opening the
	 * screen without an extra shows the current user's own details.
	 */
	private void loadStaffDetails() {
		loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "获取信息中，请稍后。。。");
		String userId;
		if (DataUtils.isEmpty(this.getIntent().getStringExtra("userId"))) userId = prefs.getString("userId", "");
		else userId = getIntent().getStringExtra("userId");

		// With userId "42" the path ends in /employee/get/42.
		String url = DataUtils.format("http://api.service.example/user/desktop/employee/get/%s", userId);
		RequestHelper.addPostWithQuery(BeautyApplication.getInstance().getRequestQueue(), url,
				new StaffDetailsUserResponseListener(this), new StaffDetailsDialogErrorListener(this), RequestHelper.defaultHeaders(), null);
	}

	/**
	 * Fetches the member's order and reservation counts for the shop in prefs; an empty userId
	 * falls back to the logged-in user, and the "empSerial" extra is sent as a query parameter.
	 */
	private void loadEmployeeCount(String userId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("empSerial", getIntent().getStringExtra("empSerial"));
		String url = DataUtils.isEmpty(userId) ? DataUtils.format("http://sync.service.example/sync/shop/%s/employee/%s/count/get",
				prefs.getString("shopId", ""), prefs.getString("userId", "")) : DataUtils.format("http://sync.service.example/sync/shop/%s/employee/%s/count/get",
				prefs.getString("shopId", ""), userId);
		RequestHelper.addPostWithQuery(BeautyApplication.getInstance().getRequestQueue(), url, new StaffDetailsOrderCountResponseListener(this),
				new StaffDetailsSimpleErrorListener(this), RequestHelper.defaultHeaders(), params);
	}

	/**
	 * Despite its name, this shows a progress dialog and posts the whole current user as JSON to
	 * the edit endpoint; onActivityResult calls it when a result code of 1 comes back.
	 */
	public void logoutToLogin() {
		loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "修改中，请稍后。。。");
		BeautyApplication.getInstance().trackEvent(PageType.Manage_Staff_Details_Save, "");
		Log.i("main", "修改员工参数" + gson.toJson(user));

		// submit the edited staff information
		RequestHelper.addJsonRequest(BeautyApplication.getInstance().getRequestQueue(), "http://api.service.example/user/desktop/employee/edit",
				new StaffDetailsUpdateResponseListener(this), new StaffDetailsLogErrorListener(this), gson.toJson(user), RequestHelper.defaultHeaders(),
				"application/json");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_return:
				finish();
				break;
			// Only an active member can be marked as left; the confirm listener handles the actual
			// change.
			case R.id.tv_save:
				if (!isLeft) {
					// ask before marking the staff member as having left
					CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
					customBuilder.setMessage("是否将此员工改为离职状态？");
					customBuilder.setTitle("提示");
					customBuilder.setPositiveButton("确定", new StaffDetailsConfirmClickListener(this));
					customBuilder.setNegativeButton("取消", new StaffDetailsCancelClickListener(this));
					customBuilder.create().show();
				}
				break;
			case R.id.staff_layout:
				if (!isLeft) {
					// Request code 1 is the one onActivityResult checks for together with result
					// code 5.
					Intent intent = new Intent(this, ModifyTheStaffInfoActivity.class);
					intent.putExtra("userId", getIntent().getStringExtra("userId"));
					startActivityForResult(intent, 1);
				} else DialogHelper.showToast(this, "离职员工不能修改");
				break;

			case R.id.appointment_time_layout:// reservation period, opens the wheel picker
			{
				if (!isLeft) {
					LayoutInflater factory = LayoutInflater.from(StaffDetailsActivity.this);
					final View wheelview = factory.inflate(R.layout.wheel_view, null);
					wheelview.setFocusable(false);
					wheelview.setFocusableInTouchMode(false);
					WheelView start = (WheelView) wheelview.findViewById(R.id.start);
					WheelView end = (WheelView) wheelview.findViewById(R.id.end);
					// A null or zero interval keeps the current intervalMinutes, so the slot list
					// never uses a zero step.
					if (user != null && user.getReserveInfo() != null && user.getReserveInfo().getInterval() != null && user.getReserveInfo().getInterval() != 0) {
						intervalMinutes = user.getReserveInfo().getInterval();
					}

					// Missing times become "", so the wheels start on whatever setSelectedItem
					// does with an unmatched value.
					String startString = user != null && user.getReserveInfo() != null && user.getReserveInfo().getStartTime() != null ? DataUtils.formatTime(user.getReserveInfo().getStartTime()) : "";
					String endString = user != null && user.getReserveInfo() != null && user.getReserveInfo().getEndTime() != null ? DataUtils.formatTime(user.getReserveInfo().getEndTime()) : "";
					// The date only anchors the range; what matters is the 04:30 to 23:00 clock
					// window and the step in minutes.
					List<String> timeList = DateUtil.getTimeSlots("2012-01-03 04:30:00", "2012-01-03 23:00:00", intervalMinutes);

					start.setItems(timeList);
					end.setItems(timeList);
					start.setSelectedItem(startString);
					end.setSelectedItem(endString);
					// Both wheels go to the confirm listener so it can read the two chosen times
					// when 确认 is pressed.
					new AlertDialog.Builder(StaffDetailsActivity.this).setTitle("预约时段").setCancelable(true).setView(wheelview)
							.setPositiveButton("确认", new StaffDetailsTimeConfirmListener(this, start, end)).show().setCanceledOnTouchOutside(true);
				}
			}
				break;
			case R.id.Time_interval_between_layout:
				if (!isLeft) {
					AlertDialog.Builder intervalDialogBuilder = new AlertDialog.Builder(StaffDetailsActivity.this);
					intervalDialogBuilder.setIcon(R.drawable.logo80);
					intervalDialogBuilder.setTitle("选择预约间隔");
					intervalDialogBuilder.setCancelable(true);
					// Only 30 and 60 minutes are offered; the listener gets the array to turn the
					// chosen index into a value.
					final String[] interval = { "30", "60" };
					intervalDialogBuilder.setItems(interval, new StaffDetailsIntervalListener(this, interval));
					intervalDialogBuilder.show().setCanceledOnTouchOutside(true);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Marks the staff member as having left the shop.
	 * 
	 * @param user
	 */
	protected void leaveStaff(UserTO user) {
		// The leave request sends no body; the member id travels in the path.
		String url = DataUtils.format("http://api.service.example/user/desktop/employee/%s/leave", user.getId());
		RequestHelper.addJsonRequest(BeautyApplication.getInstance().getRequestQueue(), url, new StaffDetailsMsgResponseListener(this), new StaffLeaveErrorListener(this),
				null, RequestHelper.defaultHeaders(), "application/json");
	}

	/**
	 * Formats epoch milliseconds as hours and minutes in the device's default time zone; in UTC+8,
	 * 0L gives "08:00", and a null argument makes SimpleDateFormat throw.
	 */
	public static String formatTime(Long time) {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		return format.format(time);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// result of ModifyTheStaffInfoActivity: show the edited values
		if (resultCode == 5 && requestCode == 1) {
			if (!DataUtils.isEmpty(data.getStringExtra("empHeadImgUrl")))
				BeautyApplication.getInstance().displayDefaultImage(data.getStringExtra("empHeadImgUrl"), avatarView, 3);
			if (!DataUtils.isEmpty(data.getStringExtra("name"))) titleView.setText(data.getStringExtra("name"));
			if (!DataUtils.isEmpty(data.getStringExtra("nickname"))) nicknameView.setText("(" + data.getStringExtra("nickname") + ")");
			// "1" means male; any other non-empty value shows the girl icon.
			if (!DataUtils.isEmpty(data.getStringExtra("sex")))
				if (data.getStringExtra("sex").equals("1")) sexView.setBackgroundResource(R.drawable.icon_boy);
				else sexView.setBackgroundResource(R.drawable.icon_girl);
			if (!DataUtils.isEmpty(data.getStringExtra("jobname"))) professionView.setText(data.getStringExtra("jobname"));
			// The editor's "jobid" extra goes into the employee-number view.
			if (!DataUtils.isEmpty(data.getStringExtra("jobid"))) numberView.setText(data.getStringExtra("jobid"));
			if (!DataUtils.isEmpty(data.getStringExtra("phone"))) phoneView.setText(data.getStringExtra("phone"));

		}
		// Result code 1 triggers a save no matter which request it answers.
		if (resultCode == 1) {
			logoutToLogin();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		// The intent extra is reread on every resume, so a UserTO passed in is shown again each
		// time, and only a missing one causes a server fetch.
		user = (UserTO) this.getIntent().getSerializableExtra("userTO");
		if (user == null) loadStaffDetails();
		else showStaffDetails(user);
		loadEmployeeCount(getIntent().getStringExtra("userId"));

	}

	/**
	 * Routes the back and save buttons to onClick; the "" prefix turns the title into a String.
	 */
	private void initTitleBar(String title) {
		findViewById(R.id.ll_return).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("" + title);
		findViewById(R.id.tv_save).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_save)).setText("");

	}

	@Override
	protected void initView() {

	}
}
