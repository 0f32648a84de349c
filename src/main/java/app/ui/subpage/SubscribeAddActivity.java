/*
 * Lets staff create a customer appointment. init fetches the shop's project types and the
 * appointment date table, then sets the layout and wires the views. A staff pick (request 1) or a
 * time pick (request 2) comes back through onActivityResult, and a new staff pick clears the
 * chosen time and re-sends the date and employee-detail lookups. Service boxes are indexed 0–7 and
 * share positions with checkedServices and shopCodes, which collectSelectedProjects relies on.
 * submitAppointment posts the form as JSON only after validateInput passes.
 */
package app.ui.subpage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.bean.AppointmentDate;
import app.bean.EmployeeInfo;
import app.bean.Jurisdiction;
import app.bean.ShopCode;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.staff.StaffManageActivity;
import app.util.DateUtil;
import app.util.EmptyCheckUtil;
import app.util.HttpUtil;
import app.util.StringUtil;
import app.util.ToastUtil;
import app.util.JsonUtil;
import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增预约
 */

public class SubscribeAddActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Sent unchanged as the "gender" field; nothing in this class changes it.
	 */
	int gender = 2;
	/**
	 * Passed as the "interval" extra to the time picker, but only when appointment dates are
	 * loaded.
	 */
	int timeInterval = 30;

	private TextView mStaffNameView;
	private TextView mSubmitTimeView;
	private EditText mUserNameEdit;
	private EditText mUserPhoneEdit;
	private CheckBox mAnyStaffBox;
	private CheckBox mServiceBox1;
	private CheckBox mServiceBox2;
	private CheckBox mServiceBox3;
	private CheckBox mServiceBox4;
	private CheckBox mServiceBox5;
	private CheckBox mServiceBox6;
	private CheckBox mServiceBox7;
	private CheckBox mServiceBox8;

	/**
	 * One flag per shop code, sized by showServiceItems, where index i matches service box i+1 and
	 * shopCodes.get(i). It is null until showServiceItems runs, and validateInput treats null as
	 * no service chosen.
	 */
	boolean[] checkedServices;
	/**
	 * formatAppointmentDates adds display strings to these same objects, and their JSON form is
	 * handed to the time picker.
	 */
	List<AppointmentDate> appointmentDates;
	List<ShopCode> shopCodes;
	/**
	 * Rebuilt on every submit by collectSelectedProjects and sent as "projectType".
	 */
	private List<Object> servicetypes;
	/**
	 * Set only from a staff-picker result and null until then.
	 */
	private EmployeeInfo employee;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both branches need result code 1. Request 1 comes from the staff picker and request 2
		// from the time picker, matching the codes used in onClick.
		if (resultCode == 1) {
			if (requestCode == 1) {
				employee = (EmployeeInfo) data
						.getSerializableExtra("info");
				// With a name the label reads 工号 + id + space + name, so id 12 and name A give
				// "工号12 A"; an empty name gives "工号12".
				if (!EmptyCheckUtil.isEmpty(employee.getEmpName())) {
					mStaffNameView.setText("工号" + employee.getEmpId() + " "
							+ employee.getEmpName());
				} else {
					mStaffNameView.setText("工号" + employee.getEmpId());
				}
				// The date table is requested per employee through empNo and userId, so the old
				// time is cleared and both lookups are sent again for the new employee.
				mSubmitTimeView.setText("");
				loadAppointmentDates();
				loadEmployeeDetail();
			}
			if (requestCode == 2) {
				String time = data.getStringExtra("time");
				// Concatenating with an empty string turns a missing extra into the text "null"
				// instead of passing null.
				mSubmitTimeView.setText(""+time);
			}

		}
	}

	@Override
	protected void initView() {
		jurisdiction = new Jurisdiction("预约", "000102");
	}

	private void setTitleBar(String title) {
		((TextView) findViewById(R.id.title_text)).setText(title + "");
		((TextView) findViewById(R.id.title_save)).setText("");
	}

	/**
	 * The save event is tracked before validation, so failed attempts are counted too.
	 */
	public void submitAppointment() {
		BeautyApplication.getInstance().trackEvent(PageType.Subscribe_Add_Save, "");
		Map<String, Object> postMap = new HashMap<String, Object>();
		if (validateInput()) {
			// A filled staff label stands in for employee having been chosen. When the label is
			// empty, the four employee keys are left out of the request.
			if (!EmptyCheckUtil.isEmpty(mStaffNameView.getText().toString())) {
				postMap.put("empId", employee.getEmpId() + "");
				postMap.put("empName", employee.getEmpName() + "");
				postMap.put("stylistPhone", employee.getEmpMobile() + "");
				postMap.put("userId", employee.getUserId() + "");
			} else {
				Log.d("aa", "emp is null");
			}
			postMap.put("shopSerial", prefs.getString("shopId", "") + "");
			postMap.put("userName",mUserNameEdit.getText().toString() + "");
			postMap.put("userPhone",mUserPhoneEdit.getText().toString() + "");
			postMap.put("gender",gender + "");
			postMap.put("orderDateTime",mSubmitTimeView.getText().toString() + "");

			// Rebuilds servicetypes from the current flags just before it goes into the map.
			collectSelectedProjects(checkedServices);

			postMap.put("projectType",servicetypes);

			// The dialog is kept in the inherited loadingDialog field.
			loadingDialog = ProgressDialog.show(SubscribeAddActivity.this, "", "正在预约，请稍后...");
			// The map, including the nested project list, is serialised with JsonUtil and sent as
			// application/json. The other requests here post a plain string map instead.
			HttpUtil.post(BeautyApplication.getInstance().getRequestQueue(), "http://desktop.example/add/appoint/mt",new SubmitAppointmentResponseListener(this), new ActivityNetworkErrorListener(), JsonUtil.toJson(postMap), "application/json");
		}

	}

	/**
	 * Checks run in a fixed order and stop at the first failure, which shows one toast. The order
	 * is customer name, phone present, phone numeric per EmptyCheckUtil.IsNumber, arrival time
	 * chosen, then at least one service flag set. Returns true only when every check passes.
	 */
	public boolean validateInput() {
		boolean result = true;
		boolean serviceEmpty = true;
		// A null checkedServices is iterated as an empty array, which leaves serviceEmpty true
		// instead of throwing.
		for (boolean b : checkedServices == null ? new boolean[0] : checkedServices) {
			if (b) {
				serviceEmpty = false;
				break;
			}
		}

		if (EmptyCheckUtil.isEmpty(mUserNameEdit.getText().toString())) {
			ToastUtil.show(getApplicationContext(), "请输入客户姓名");
			result = false;
		} else if (EmptyCheckUtil.isEmpty(mUserPhoneEdit.getText().toString())) {
			ToastUtil.show(getApplicationContext(), "请输入客户手机号");
			result = false;
		} else if (!EmptyCheckUtil.IsNumber(mUserPhoneEdit.getText().toString())) {
			ToastUtil.show(getApplicationContext(), "手机号码格式不正确");
			result = false;
		} else if (EmptyCheckUtil.isEmpty(mSubmitTimeView.getText().toString())) {
			ToastUtil.show(getApplicationContext(), "请指定到店时间");
			result = false;
		} else if (serviceEmpty) {
			ToastUtil.show(getApplicationContext(), "请至少选择一项预约项目");
			result = false;
		}
		return result;
	}
	
	/**
	 * Shows one box per item, up to eight, each with its own selector background and the item's
	 * name. Each block for size > k makes boxes 1 to k+1 visible and hides the rest, so the last
	 * block that runs decides the result. For example, 3 items leave boxes 1–3 visible and 4–8
	 * gone. With no items no visibility changes, and items past the eighth get no box.
	 */
	void showServiceItems(List<ShopCode> itemList) {

		if (itemList.size() > 0) {
			((CheckBox) (findViewById(R.id.cb_service_item1))).setBackgroundResource(R.drawable.service_check_selector);
			findViewById(R.id.cb_service_item1).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item2).setVisibility(View.GONE);
			findViewById(R.id.cb_service_item3).setVisibility(View.GONE);
			findViewById(R.id.cb_service_item4).setVisibility(View.GONE);
			findViewById(R.id.cb_service_item5).setVisibility(View.GONE);
			findViewById(R.id.cb_service_item6).setVisibility(View.GONE);
			findViewById(R.id.cb_service_item7).setVisibility(View.GONE);
			findViewById(R.id.cb_service_item8).setVisibility(View.GONE);
			((CheckBox) (findViewById(R.id.cb_service_item1))).setText("" + itemList.get(0).getName());
		}
		if (itemList.size() > 1) {
			((CheckBox) (findViewById(R.id.cb_service_item2))).setBackgroundResource(R.drawable.service_check_selector2);
			findViewById(R.id.cb_service_item2).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item1).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item3).setVisibility(View.GONE);
			findViewById(R.id.cb_service_item4).setVisibility(View.GONE);
			findViewById(R.id.cb_service_item5).setVisibility(View.GONE);
			findViewById(R.id.cb_service_item6).setVisibility(View.GONE);
			findViewById(R.id.cb_service_item7).setVisibility(View.GONE);
			findViewById(R.id.cb_service_item8).setVisibility(View.GONE);
			((CheckBox) (findViewById(R.id.cb_service_item2))).setText(""
					+ itemList.get(1).getName());
		}
		if (itemList.size() > 2) {
			((CheckBox) (findViewById(R.id.cb_service_item3))).setBackgroundResource(R.drawable.service_check_selector3);
			findViewById(R.id.cb_service_item3).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item1).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item2).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item4).setVisibility(View.GONE);
			findViewById(R.id.cb_service_item5).setVisibility(View.GONE);
			findViewById(R.id.cb_service_item6).setVisibility(View.GONE);
			findViewById(R.id.cb_service_item7).setVisibility(View.GONE);
			findViewById(R.id.cb_service_item8).setVisibility(View.GONE);
			((CheckBox) (findViewById(R.id.cb_service_item3))).setText(""
					+ itemList.get(2).getName());
		}
		if (itemList.size() > 3) {
			((CheckBox) (findViewById(R.id.cb_service_item4))).setBackgroundResource(R.drawable.service_check_selector5);
			findViewById(R.id.cb_service_item4).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item1).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item2).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item3).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item5).setVisibility(View.GONE);
			findViewById(R.id.cb_service_item6).setVisibility(View.GONE);
			findViewById(R.id.cb_service_item7).setVisibility(View.GONE);
			findViewById(R.id.cb_service_item8).setVisibility(View.GONE);
			((CheckBox) (findViewById(R.id.cb_service_item4))).setText(""
					+ itemList.get(3).getName());
		}
		if (itemList.size() > 4) {
			((CheckBox) (findViewById(R.id.cb_service_item5))).setBackgroundResource(R.drawable.service_check_selector4);
			findViewById(R.id.cb_service_item5).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item1).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item2).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item3).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item4).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item6).setVisibility(View.GONE);
			findViewById(R.id.cb_service_item7).setVisibility(View.GONE);
			findViewById(R.id.cb_service_item8).setVisibility(View.GONE);
			((CheckBox) (findViewById(R.id.cb_service_item5))).setText(""
					+ itemList.get(4).getName());
		}
		if (itemList.size() > 5) {
			((CheckBox) (findViewById(R.id.cb_service_item6))).setBackgroundResource(R.drawable.service_check_selector6);
			findViewById(R.id.cb_service_item6).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item1).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item2).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item3).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item4).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item5).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item7).setVisibility(View.GONE);
			findViewById(R.id.cb_service_item8).setVisibility(View.GONE);
			((CheckBox) (findViewById(R.id.cb_service_item6))).setText(""
					+ itemList.get(5).getName());
		}
		if (itemList.size() > 6) {
			((CheckBox) (findViewById(R.id.cb_service_item7))).setBackgroundResource(R.drawable.service_check_selector7);
			findViewById(R.id.cb_service_item7).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item1).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item2).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item3).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item4).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item5).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item6).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item8).setVisibility(View.GONE);
			((CheckBox) (findViewById(R.id.cb_service_item7))).setText(""
					+ itemList.get(6).getName());
		}
		if (itemList.size() > 7) {
			((CheckBox) (findViewById(R.id.cb_service_item8))).setBackgroundResource(R.drawable.service_check_selector8);
			findViewById(R.id.cb_service_item8).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item7).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item1).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item2).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item3).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item4).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item5).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item6).setVisibility(View.VISIBLE);
			findViewById(R.id.cb_service_item7).setVisibility(View.VISIBLE);
			((CheckBox) (findViewById(R.id.cb_service_item8))).setText(""
					+ itemList.get(7).getName());
		}

		// Replacing the array clears any earlier selection. It is sized to the whole list, so with
		// more than eight items the extra flags have no box to set them.
		checkedServices = new boolean[itemList.size()];
	}

	/**
	 * Must run after setContentView, since it looks up views in the current layout. Each service
	 * box listener gets the zero-based index that matches its position in checkedServices.
	 */
	private void bindViews() {
		mStaffNameView = (TextView) findViewById(R.id.tv_subAdd_servicestaff);
		mSubmitTimeView = (TextView) findViewById(R.id.tv_coming_time);
		mUserNameEdit = (EditText) findViewById(R.id.et_user_name);
		mUserPhoneEdit = (EditText) findViewById(R.id.et_user_phonenumber);
		mAnyStaffBox = (CheckBox) findViewById(R.id.cb_any_staff);

		mServiceBox1 = (CheckBox) findViewById(R.id.cb_service_item1);
		mServiceBox2 = (CheckBox) findViewById(R.id.cb_service_item2);
		mServiceBox3 = (CheckBox) findViewById(R.id.cb_service_item3);
		mServiceBox4 = (CheckBox) findViewById(R.id.cb_service_item4);
		mServiceBox5 = (CheckBox) findViewById(R.id.cb_service_item5);
		mServiceBox6 = (CheckBox) findViewById(R.id.cb_service_item6);
		mServiceBox7 = (CheckBox) findViewById(R.id.cb_service_item7);
		mServiceBox8 = (CheckBox) findViewById(R.id.cb_service_item8);

		mServiceBox1.setOnCheckedChangeListener(new ServiceCheckChangeListener(
				this, 0));
		mServiceBox2.setOnCheckedChangeListener(new ServiceCheckChangeListener(
				this, 1));
		mServiceBox3.setOnCheckedChangeListener(new ServiceCheckChangeListener(
				this, 2));
		mServiceBox4.setOnCheckedChangeListener(new ServiceCheckChangeListener(
				this, 3));
		mServiceBox5.setOnCheckedChangeListener(new ServiceCheckChangeListener(
				this, 4));
		mServiceBox6.setOnCheckedChangeListener(new ServiceCheckChangeListener(
				this, 5));
		mServiceBox7.setOnCheckedChangeListener(new ServiceCheckChangeListener(
				this, 6));
		mServiceBox8.setOnCheckedChangeListener(new ServiceCheckChangeListener(
				this, 7));

		mAnyStaffBox.setOnCheckedChangeListener(new AnyStaffCheckChangeListener(
				this));
		findViewById(R.id.sub_select_staff).setOnClickListener(this);
		findViewById(R.id.sub_select_time).setOnClickListener(this);
		findViewById(R.id.sub_submit).setOnClickListener(this);
	}

	/**
	 * Opens a progress dialog, then posts shopSerial as a form map. The reply goes to
	 * ProjectTypesResponseListener.
	 */
	private void loadProjectTypes() {
		Map<String, String> postMap = new HashMap<String, String>();
		loadingDialog = ProgressDialog.show(this, "", "获取门店预约类型中，请稍后...");
		postMap.put("shopSerial",
				prefs.getString("shopId", ""));
		HttpUtil.post(
				BeautyApplication.getInstance().getRequestQueue(),
				"http://desktop.example/get/ShopProjTypeList/mt",
				new ProjectTypesResponseListener(this),
				new ActivityNetworkErrorListener(), postMap);
	}

	/**
	 * With an employee chosen, the date table is narrowed by empNo and userId; otherwise both are
	 * sent as empty strings. Unlike loadProjectTypes, no progress dialog is shown.
	 */
	private void loadAppointmentDates() {
		Map<String, String> postMap = new HashMap<String, String>();
		postMap.put("shopSerial",
				prefs.getString("shopId", ""));
		postMap.put("deviceId", deviceInfo.getDeviceId());

		if (employee != null) {
			// nullToEmpty keeps a missing employee id from being sent as null.
			postMap.put("empNo",
					StringUtil.nullToEmpty(employee.getEmpId()));
			postMap.put("userId", employee.getUserId());
		}else {
			postMap.put("empNo","");
			postMap.put("userId", "");
		}
		Log.i("main", "门店预约时间表参数" + postMap.toString());
		HttpUtil.post(BeautyApplication.getInstance().getRequestQueue(),
				"http://desktop.example/get/empOrShopApptDate/mt",
				new AppointmentDatesResponseListener(this),
				new ActivityNetworkErrorListener(), postMap);
	}

	/**
	 * Fills display fields on each AppointmentDate in place using the default time zone. It sets
	 * the week name from the day of week, "MM-dd" and "yyyy-MM-dd" strings, and each time stamp as
	 * "HH:mm", so a stamp at 9:05 local time becomes "09:05". A null or empty list is left alone.
	 */
	final void formatAppointmentDates() {
		if (appointmentDates == null || appointmentDates.size()==0) {
			return;
		}
		for (AppointmentDate tmpDate : appointmentDates) {
			long originDate = tmpDate.getDate();
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(originDate);
			String week = DateUtil.getWeekName(calendar
					.get(Calendar.DAY_OF_WEEK));
			String fdate = DateUtil.format(originDate, "MM-dd");
			String ffdate = DateUtil.format(originDate, "yyyy-MM-dd");
			tmpDate.setFfdate(ffdate);
			tmpDate.setFdate(fdate);
			tmpDate.setWeek(week);

			List<Long> times = tmpDate.getTimes();
			List<String> formatTimes = new ArrayList<String>();
			// A date with no times still gets an empty formatted list from setTime below.
			if (times != null && times.size() > 0)
				for (Long stamp : times) {
					formatTimes.add(DateUtil.format(stamp.longValue(), "HH:mm"));
				}
			tmpDate.setTime(formatTimes);
		}
	}

	/**
	 * Reads employee.getId(), so employee must be set; in this class it is called only right after
	 * a staff result assigns it.
	 */
	private void loadEmployeeDetail() {
		Map<String, String> postMap = new HashMap<String, String>();
		postMap.put("shopSerial", prefs.getString("shopId", null));
		postMap.put("id", employee.getId());
		Log.i("tag", ""+postMap);
		HttpUtil.post(BeautyApplication.getInstance().getRequestQueue(),"http://desktop.example/get/empDetail/mt",new EmployeeDetailResponseListener(this),new ActivityNetworkErrorListener(),postMap);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sub_select_staff:
			BeautyApplication.getInstance().trackEvent(PageType.Subscribe_Add_ServiceStaff, "");
			// Request code 1 routes the staff picker's answer to the staff branch of
			// onActivityResult.
			startActivityForResult(
					new Intent(SubscribeAddActivity.this, StaffManageActivity.class).putExtra("select", true)
						.putExtra("subscribe", true)
					, 1);
			break;
		case R.id.sub_select_time:
			BeautyApplication.getInstance().trackEvent(PageType.Subscribe_Add_Time, "");
			String time = mSubmitTimeView.getText().toString();
			Intent intent = new Intent(SubscribeAddActivity.this, DataSelectActivity.class);
			// Without a loaded date table, the picker starts with no extras at all.
			if(appointmentDates!=null){
				intent.putExtra("datelist", JsonUtil.toJson(appointmentDates));
				intent.putExtra("nowtime", time);
				intent.putExtra("interval", timeInterval);
			}
			// Request code 2 routes the picked time to the time branch of onActivityResult.
			startActivityForResult(intent, 2);
			break;
		case R.id.sub_submit:
			submitAppointment();
			break;
		case R.id.title_back:
			SubscribeAddActivity.this.finish();
			break;
		}
	}

	@Override
	protected void init() {
		// Both lookups are sent first, and the content view and listeners are set up right after
		// in this same call.
		loadProjectTypes();
		loadAppointmentDates();
		setContentView(R.layout.subscribe_add_layout);
		setTitleBar("新增预约");
		bindViews();
		// The back button is wired here because this class's setTitleBar only sets texts.
		findViewById(R.id.title_back).setOnClickListener(this);
	}
	
	/**
	 * For each checked index i, adds a map with code = shopCodes.get(i).getId() and codeText = its
	 * name. For example, flags {true, false, true} yield two maps, for entries 0 and 2. Requires a
	 * non-null array and a shopCodes entry for every checked index.
	 */
	public void collectSelectedProjects(boolean[] checkedServices) {
		servicetypes = new ArrayList<Object>();
		for (int i = 0; i < checkedServices.length; i++) {
			if (checkedServices[i]) {
				Map<String, Object> code = new HashMap<String, Object>();
				code.put("code", shopCodes.get(i).getId());
				code.put("codeText", shopCodes.get(i).getName());
				servicetypes.add(code);
			}
		}
	}
}
