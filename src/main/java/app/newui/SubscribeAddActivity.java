/*
 * Screen for creating a new appointment or, when started with the "update" extra, editing an
 * existing one. init queues requests for the shop's tags and the date table and fills the customer
 * fields from the intent. Picking staff or a time goes through child activities whose results land
 * in onActivityResult. The complete button validates the form, then either posts a new reservation
 * map (logoutToLogin) or copies the form into the loaded reserve and posts it (updateReserve). The
 * checkedItems array, indexed the same as tags, is shared between the change listeners, validation
 * and the two builders.
 */
package app.newui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import app.bean.EmployeeInfo;
import app.bean.Jurisdiction;
import app.bean.ProjectType;
import app.bean.Reserve;
import app.bean.ReserveDate;
import app.bean.Tag;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.DataSelectActivity;
import app.ui.subpage.PageType;
import app.ui.subpage.staff.StaffManageActivity;
import app.util.DataUtils;
import app.util.DateUtil;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.util.JsonUtil;

import com.rentelor.beautyorder.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscribeAddActivity extends BaseActivity implements View.OnClickListener{
	EditText nameEdit;
	EditText phoneEdit;
	TextView timeText;
	private EmployeeInfo employee;
	TextView staffText;
	
	/**
	 * Passed unchanged to the time picker as the "interval" extra.
	 */
	int interval=30;
	/**
	 * Sent as userSex when adding and as the reserve's user sex when updating; 2 is also the
	 * default that fillFromIntent reads when no "sex" extra is given.
	 */
	int sex = 2;
	Reserve reserve;
	List<ProjectType> projectTypes;
	/**
	 * Rebuilt by collectSelectedTags on every add submission as a list of maps with id, name,
	 * tagId and tagName.
	 */
	private List<Object> selectedTags;//关联标签集合
	List<Tag> tags;//配置的标签集合
	/**
	 * 是否为更改
	 */
	private boolean isUpdate = false;
	List<ReserveDate> reserveDates;
	/**
	 * One flag per tag: index i here, in tags and in the position given to CheckedPositionListener
	 * must all refer to the same tag.
	 */
	boolean [] checkedItems;
	List<CheckBox> serviceBoxes;
	private CheckBox  sexCheck; 
	/**
	 * Matched by index to serviceBoxes in restoreChecks, so its order must follow the subscribe_a
	 * to subscribe_h boxes.
	 */
	private String[] projectNames = new String[]{"剪发","护理","烫染","洗头","造型","美容","足浴","美甲"};
	/**
	 * Caches the form views and fills serviceBoxes in subscribe_a to subscribe_h order, then
	 * attaches the click handlers; it must run after setContentView or every lookup returns null.
	 */
	private void initViews() {
		staffText = ((TextView)findViewById(R.id.service_staff_tex));
		timeText = ((TextView)findViewById(R.id.service_time_tex));
	    nameEdit = ((EditText)findViewById(R.id.client_name_ed));
	    phoneEdit = ((EditText)findViewById(R.id.client_phone_ed));
	    sexCheck=(CheckBox)findViewById(R.id.client_sex_che);
	    serviceBoxes = new ArrayList<CheckBox>();
	    serviceBoxes.add(((CheckBox)findViewById(R.id.subscribe_a)));
	    serviceBoxes.add(((CheckBox)findViewById(R.id.subscribe_b)));
	    serviceBoxes.add(((CheckBox)findViewById(R.id.subscribe_c)));
	    serviceBoxes.add(((CheckBox)findViewById(R.id.subscribe_d)));
	    serviceBoxes.add(((CheckBox)findViewById(R.id.subscribe_e)));
	    serviceBoxes.add(((CheckBox)findViewById(R.id.subscribe_f)));
	    serviceBoxes.add(((CheckBox)findViewById(R.id.subscribe_g)));
	    serviceBoxes.add(((CheckBox)findViewById(R.id.subscribe_h)));
	    
	    
	    sexCheck.setOnCheckedChangeListener(new ReserveCheckedChangeListener(this));
	    
		findViewById(R.id.select_staff).setOnClickListener(this);
		findViewById(R.id.select_time).setOnClickListener(this);
		findViewById(R.id.order_form_complete).setOnClickListener(this);
		findViewById(R.id.order_form_close).setOnClickListener(this);
	}
	
	
	
	/**
	 * Writes one checkbox's state into checkedItems at its fixed position, so checkedItems must
	 * exist and be long enough before any box is toggled.
	 */
	class CheckedPositionListener implements CompoundButton.OnCheckedChangeListener{
		private int position = 0;
		public CheckedPositionListener(int position){
			this.position =position;
		}
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			checkedItems[position]=isChecked;
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(resultCode==1){
			if(requestCode==1){
				employee = (EmployeeInfo)data.getSerializableExtra("info");
				if(!DataUtils.isEmpty(employee.getEmpName())){
					staffText.setText("工号"+employee.getEmpId()+" "+ employee.getEmpName());
				}else{
					staffText.setText("工号"+employee.getEmpId());
				}
				timeText.setText("");
				loadReserveDates();
				loadEmployee(employee.getUserId());
			}
			if(requestCode==2){
				timeText.setText(""+data.getStringExtra("time"));
			}
		}
		
	}
	private void setTitleText(String text) {
		((TextView)findViewById(R.id.tv_title)).setText(text+"");
		((TextView)findViewById(R.id.tv_save)).setText("");
	}



	@Override
	public void onClick(View v) {
		String nowTime="";
		Intent intent=null;
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		case R.id.order_form_complete:
			if ( !isUpdate ) {
				logoutToLogin();
			}
			else {
				updateReserve(this.employee);
			}
			break;
		case R.id.select_staff:
			BeautyApplication.getInstance().trackEvent(PageType.Subscribe_Add_ServiceStaff, "");
			startActivityForResult(new Intent(this, StaffManageActivity.class)
			.putExtra("select", true).putExtra("subscribe", true),1);
			break;
		case R.id.select_time:
			BeautyApplication.getInstance().trackEvent(PageType.Subscribe_Add_Time, "");
			nowTime = timeText.getText().toString();
			intent = new Intent(this,DataSelectActivity.class);
			// Without a loaded date table the picker starts with none of the date, current-time or
			// interval extras.
			if(reserveDates!=null){
				intent.putExtra("datelist", JsonUtil.toJson(reserveDates)).putExtra("nowtime", nowTime).putExtra("interval", interval);
			}
			startActivityForResult(intent,2);
			break;
		case R.id.order_form_close:
			finish();
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Submits a new reservation: nothing is sent unless validate passes. With no employee chosen
	 * the four designer fields are left out of the map and only a debug line is logged.
	 */
	public void logoutToLogin(){
		try {
			Map<String,Object> map = new HashMap<String,Object>();
			if (validate()) {
				if ( employee != null ) {
					map.put("empId", employee.getEmpId() +"");
					map.put("designerName", employee.getNickName() +"");
					map.put("designerId", employee.getUserId() +"");
					map.put("designerRealName", employee.getEmpName() + "");
				} else {
					Log.d("aa", "emp is null");
				}
				// Shop id and name come from the shared preferences, defaulting to empty strings.
				map.put("shopId", prefs.getString("shopId","" ));
				map.put("shopName",prefs.getString("shopName","")+"");
				map.put("userRealName", nameEdit.getText().toString()+"");
				map.put("userMobile",phoneEdit.getText().toString()+"");
				map.put("userSex", sex+"");
				
				// The displayed time text is converted by DateUtil.toFullDateTime before it is
				// sent as reserveDate.
				map.put("reserveDate", DateUtil.toFullDateTime(timeText.getText().toString()));
				map.put("source", "desktop");
				map.put("accepted", "desktop");
				map.put("status", "1");
				
				collectSelectedTags(checkedItems);
				map.put("tags", selectedTags);
				Log.i("main","参数"+ map.toString());
				Log.i("main","请求https://api.booking-service.example/reserve/desktop/add/reserve");
				loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "","正在预约，请稍后...");
				Log.i("", "");
				RequestHelper.addPostWithParams(BeautyApplication.getInstance().getRequestQueue(),
						"https://api.booking-service.example/reserve/desktop/add/reserve", 
						new SubscribeResponseListener(this), 
						new ActivityNetworkErrorListener(), null, JsonUtil.toJson(map), "application/json");
			}
		} catch (Exception e) {
			DialogHelper.showToast(this, "添加错误，请联系开发人员");
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Requests the shop's tags with the fixed path segments 1 and -1; the result is handled by
	 * ShopTagResponseListener.
	 */
	private void loadTags() {
		loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "","获取门店预约类型中，请稍后...");
		String baseUrl = "https://api.booking-service.example/reserve/tag/s/";
		StringBuilder builder=new StringBuilder(baseUrl);
		builder.append(1).append("/d/-1");
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(),
				builder.toString(),
				new ShopTagResponseListener(this), new ActivityNetworkErrorListener(), null);
	}
	
	/**
	 * Without an employee (or its user id) the designer segment is -1. Unlike loadDatesForStaff,
	 * no progress dialog is shown and the result goes to ReserveDateTableResponseListener.
	 */
	private void loadReserveDates() {
		String url = "";
		if ( employee != null && employee.getUserId() != null ) {
			url = DataUtils.format("https://api.booking-service.example/reserve/date/s/%s/d/%s", prefs.getString("shopId", ""),employee.getUserId());
		} else {
			url = DataUtils.format("https://api.booking-service.example/reserve/date/s/%s/d/%s", prefs.getString("shopId", ""),-1);
		}
		Log.i("main","请求"+ url);
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(),
				url,
						new ReserveDateTableResponseListener(this), new ActivityNetworkErrorListener(), null);
	}
	
	
	/**
	 * 对返回的数据进行格式化
	 */
	final void formatDates() {
		// An empty or absent table is left as is.
		if ( reserveDates == null || reserveDates.size() == 0 ) {
			return;
		}
		// Each entry gets its week name, an "MM-dd" and a "yyyy-MM-dd" string, and its times as
		// "HH:mm"; for example, times at nine and half past nine become ["09:00","09:30"], and no
		// times give an empty list.
		for ( ReserveDate rd : reserveDates ) {
			long date = rd.getDate();
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(date);
			String weekDay = DateUtil.getWeekName(calendar.get(Calendar.DAY_OF_WEEK));
			
			String fdate = DateUtil.formatDate(date,"MM-dd");
			String ffdate = DateUtil.formatDate(date, "yyyy-MM-dd");
			
			rd.setFfdate(ffdate);
			rd.setFdate(fdate);
			rd.setWeek(weekDay);
			List<Long> times = rd.getTimes();
			
			List<String> fTimes = new ArrayList<String>();
			
			if ( times != null && times.size() > 0 ) {
				for( Long t : times ) {
					fTimes.add(DateUtil.formatDate(t,"HH:mm"));
				}
			}
			rd.setTime(fTimes);
		}
	}

	/**
	 * Checks run in a fixed order and only the first failure shows a toast: with both name and
	 * phone empty, only "请输入客户姓名" appears. The "at least one project" check is reached only after
	 * name, phone format and time pass, but checkedItems is scanned every time.
	 */
	public boolean validate(){
		boolean isComplete = true;
		boolean select = false;
		for(boolean ischeck:checkedItems){
			if(ischeck){
				select = true;
			}
		}
		if(DataUtils.isEmpty(nameEdit.getText().toString())){
			isComplete = false;
			DialogHelper.showToast(getApplicationContext(), "请输入客户姓名");
		}else if(DataUtils.isEmpty(phoneEdit.getText().toString())){
			DialogHelper.showToast(getApplicationContext(), "请输入客户手机号");
			isComplete = false;
		}else if(!DataUtils.isMobileNumber(phoneEdit.getText().toString())){
			DialogHelper.showToast(getApplicationContext(), "手机号码格式不正确");
			isComplete = false;
		}else if(DataUtils.isEmpty(timeText.getText().toString())){
			DialogHelper.showToast(getApplicationContext(), "请指定到店时间");
			isComplete = false;
		}else if(!select){
			DialogHelper.showToast(getApplicationContext(), "请至少选择一项预约项目");
			isComplete = false;
		}
		
		return isComplete;
	}
	
	/**
	 * Uses the index of each true flag to pick from tags, so tags must hold at least as many
	 * entries as isSelects.
	 */
	public void collectSelectedTags(boolean[] isSelects){
		selectedTags = new ArrayList<Object>();
		for(int i=0;i<isSelects.length;i++){
			if(isSelects[i]){
				Map<String,Object> map = new HashMap<String,Object>();
				map.put("id", tags.get(i).getId());
				map.put("name", tags.get(i).getName());
				map.put("tagId", tags.get(i).getTagId());
				map.put("tagName", tags.get(i).getTagName());
				selectedTags.add(map);
			}
		}
	}
	/**
	 * Same index mapping as collectSelectedTags, but produces ProjectType objects with the tag's
	 * id as code and name as name, for the update request.
	 */
	public void buildProjectTypes(boolean[] isSelects){
		projectTypes = new ArrayList<ProjectType>();
		for(int i=0;i<isSelects.length;i++){
			if(isSelects[i]){
				ProjectType projectType=new ProjectType();
				projectType.setProCode(tags.get(i).getId());
				projectType.setProName(tags.get(i).getName());
				projectTypes.add(projectType);
			}
		}
	}
	
	/**
	 * Checks box i when proTypes holds a type named projectNames[i]; checkedItems only sets the
	 * loop length, which must not exceed the eight boxes and names.
	 */
	public void restoreChecks(List<ProjectType> proTypes){
		if(checkedItems!=null){
			for(int i=0;i<checkedItems.length;i++){
				    serviceBoxes.get(i).setChecked(containsProjectName(proTypes, projectNames[i]));
			}
		}
	}
	
	/**
	 * Linear search by exact name match, stopping at the first hit; an empty list returns false.
	 */
	public boolean containsProjectName(List<ProjectType> proTypes,String proName)
	{
		boolean isSelect=false;
		for (ProjectType projectType : proTypes) {
			if(projectType.getProName().equals(proName)){
				isSelect=true;
				break;
			}
		}
		return isSelect;
	}
	
	@Override
	protected void init() {
		isUpdate = getIntent().getBooleanExtra("update", false);
		loadTags();
		loadReserveDates();
		setContentView(R.layout.new_subscribe_add);
		initViews();
		findViewById(R.id.ll_return).setOnClickListener(this);
		fillFromIntent();
		
		if (!isUpdate) {
			setTitleText("新增预约");
		}
		else {
			loadReserve(getIntent().getStringExtra("id"));
			((Button)findViewById(R.id.order_form_close)).setText("取消");
			((Button)findViewById(R.id.order_form_complete)).setText("完成");
			setTitleText("修改预约");
		}
		
		
	}
	
	/**
	 * A "sex" extra of 1 checks the sex box; any other value, or none, leaves it unchecked.
	 */
	private void fillFromIntent() {
		nameEdit.setText(getIntent().getStringExtra("name"));
		phoneEdit.setText(getIntent().getStringExtra("phone"));
		if(getIntent().getIntExtra("sex", 2)==1){
			sexCheck.setChecked(true);
		}else{
			sexCheck.setChecked(false);
		}
		
	}
	
	/**
	 * Loads one employee's details by id via a POST with the default headers; failures go to
	 * SubscribeErrorListener rather than the generic network handler.
	 */
	final void loadEmployee(String id) {
		String url = DataUtils.format("https://api.booking-service.example/user/desktop/employee/get/%s", id);
		
		RequestHelper.addPostWithQuery(BeautyApplication.getInstance().getRequestQueue(),
				url,
						new UserInfoResponseListener(this),
						new SubscribeErrorListener(this), RequestHelper.defaultHeaders(), null);
		
	}
	
	/**
	 * An empty or null staff id falls back to -1 for the designer segment. Shows a progress dialog
	 * and hands the result to ReserveTimeTableResponseListener.
	 */
	final void loadDatesForStaff(String staffId) {
		loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "","获取预约时间中，请稍后...");
		String url = "";
		if ( !DataUtils.isEmpty(staffId) ) {
			url = DataUtils.format("https://api.booking-service.example/reserve/date/s/%s/d/%s", prefs.getString("shopId", ""),staffId);
			
		} else {
			url = DataUtils.format("https://api.booking-service.example/reserve/date/s/%s/d/%s", prefs.getString("shopId", ""),-1);
		}
		Log.i("main","门店预约时间" + url);
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(),
				url,
				new ReserveTimeTableResponseListener(this), 
				new ActivityNetworkErrorListener(), null);
	}
	/**
	 * 获取预约数据
	 * @param id
	 */
	private void loadReserve(String id) {
		String url = DataUtils.format("https://api.booking-service.example/reserve/desktop/%s/reserve/get", id);
		Log.i("main", "请求"+ url);
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(),
				 url,
				 new ReserveInfoResponseListener(this),
				 new ActivityNetworkErrorListener(), null);
	}
	
	/**
	 * 更新预约项目
	 * @param emp
	 */
	private void updateReserve(EmployeeInfo emp) {
		if (this.validate()) {
			if ( emp != null ) {
				reserve.setEmpId(emp.getEmpId());
				reserve.setDesignerId(emp.getUserId());
				reserve.setDesignerName(emp.getNickName());
				reserve.setDesignerRealName(emp.getEmpName());
			}
			buildProjectTypes(checkedItems);
			reserve.setProjectTypes(projectTypes);
			reserve.setUserRealName(nameEdit.getText().toString());
			reserve.setUserMobile(phoneEdit.getText().toString());
			reserve.setUserSex(sex);
			
			// If the time text cannot be parsed, the stack trace is printed and the reserve keeps
			// its previous date, yet the update is still sent.
			try {
				reserve.setReserveDate(DateUtil.parseDate(DateUtil.toFullDateTime(timeText.getText().toString()),"yyyy-MM-dd HH:mm"));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			Log.i("main","参数"+ reserve.toString());
			loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "","修改中，请稍后。。。");
			RequestHelper.addPostWithParams(BeautyApplication.getInstance().getRequestQueue(),
					"https://api.booking-service.example/reserve/desktop/reserve/update", 
					new UpdateReserveResponseListener(this),
					new ActivityNetworkErrorListener(), 
					null, 
					JsonUtil.toJson(reserve),
					"application/json");
		}
	}
	@Override
	protected void initView() {
		this.jurisdiction=new Jurisdiction("预约", "000102");
	}
}
