/*
 * Shows one reservation, chosen by the "id" intent extra, and lets the shop accept or cancel it,
 * call the client, edit it, or open service and billing screens for it. init sets the layout and
 * the eight project check boxes, then fetchReserve requests the reservation through a response
 * listener that is given this activity. The fields reserve, state, reserveId and checkBoxes are
 * shared by the click handler, the result handler and those listeners. The "state" extra decides
 * which action panels refreshStatus shows. Results from the screens this one starts either post an
 * update, reload the details, or close this screen.
 */
package app.ui.subpage;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.bean.EmployeeInfo;
import app.bean.ProjectType;
import app.bean.Reserve;
import app.newui.ClientConsumeDetailActivity;
import app.newui.ServiceDetailsActivity;
import app.newui.SubscribeAddActivity;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.util.JsonUtil;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubscribeDetailsActivity extends BaseActivity{
	private View subNoView;// 预约未服务
	private View subOkView;//已服务
	private TextView employeeNumberText;
	private TextView stateText;
	private ImageView phoneButton;
	private LayoutInflater inflater;
	TextView employeeNameText;
	TextView numberText, nameText,fromText,
			phoneText;
	TextView timeText;
	/**
	 * Status code as a string, read from the "state" extra in init; refreshStatus calls equals on
	 * it, so it must be non-null by then.
	 */
	String state="0";
	Reserve reserve;
	/**
	 * Read from the "id" extra in loadDetails and used both in the get request path and as the id
	 * handed to the edit screen.
	 */
	private String reserveId="";
	@Override
	protected void init() {
		setContentView(R.layout.subscribe_details);
		((TextView)this.findViewById(R.id.tv_save)).setText("");
		inflater=this.getLayoutInflater();
		this.setTitle("预约详情");
		checkBoxes=new ArrayList<CheckBox>();
		state=this.getIntent().getStringExtra("state");
		loadDetails();
	}
	/**
	 * Runs from init and again when a request-code-4 result comes back; each run binds the views,
	 * reads the id and fetches the reservation again.
	 */
	private void loadDetails() {
		bindViews();
		reserveId = getIntent().getStringExtra("id");
		fetchReserve();
	}
	
	/**
	 * Maps the state code to panels and label: "0" (not accepted) shows the unserved panel with
	 * cancel and accept, "1" (accepted) keeps that panel but swaps accept for add, "2", "3" and
	 * "6" hide both panels, and "5" (completed) shows the served panel. Any other code, such as
	 * "4", leaves the views as they were. Check boxes are made non-clickable in every case, so the
	 * project list is display only.
	 */
	final void refreshStatus() {
		if (state.equals("0")) {
			subNoView.setVisibility(View.VISIBLE);
			subOkView.setVisibility(View.GONE);
			stateText.setText("未接受");
			stateText.setTextColor(Color.parseColor("#E01D16"));
			findViewById(R.id.cancel).setVisibility(View.VISIBLE);
			findViewById(R.id.affirm).setVisibility(View.VISIBLE);
			findViewById(R.id.add).setVisibility(View.GONE);
		} else if (state.equals("1")) {
			subNoView.setVisibility(View.VISIBLE);
			subOkView.setVisibility(View.GONE);
			findViewById(R.id.affirm).setVisibility(View.GONE);
			findViewById(R.id.add).setVisibility(View.VISIBLE);
			stateText.setText("已接受");
			stateText.setTextColor(Color.parseColor("#3E84C5"));
		} else if (state.equals("2")) {// 已拒绝
			subNoView.setVisibility(View.GONE);
			subOkView.setVisibility(View.GONE);
			stateText.setText("已拒绝");
			stateText.setTextColor(Color.parseColor("#B9B9B9"));
		} else if (state.equals("3")) {
			subNoView.setVisibility(View.GONE);
			subOkView.setVisibility(View.GONE);
			stateText.setText("已取消");
			stateText.setTextColor(Color.parseColor("#B9B9B9"));
		} else if (state.equals("5")) {
			subNoView.setVisibility(View.GONE);
			subOkView.setVisibility(View.VISIBLE);
			stateText.setText("已完成");
			stateText.setTextColor(Color.parseColor("#1DB068"));
		} else if (state.equals("6")) {
			subNoView.setVisibility(View.GONE);
			subOkView.setVisibility(View.GONE);
			stateText.setText("爽约");
			stateText.setTextColor(Color.parseColor("#B9B9B9"));
		}
		for (CheckBox c : checkBoxes) {
			c.setClickable(false);
		}
	}
	
	private void setTitle(String title) {
		((TextView)findViewById(R.id.tv_title)).setText("" + title);
		// The back button is wired here, not in bindViews; onClick handles it by finishing.
		findViewById(R.id.ll_return).setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Back and edit stay usable before the reservation is loaded; every other branch
		// dereferences reserve, so those clicks are dropped while it is null.
		if (reserve == null && v.getId() != R.id.ll_return && v.getId() != R.id.ll_save) {
			return;
		}
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		case R.id.ll_save:
			// Request code 5: when the edit screen returns result 1, onActivityResult closes this
			// screen.
			startActivityForResult(new Intent(SubscribeDetailsActivity.this,
					SubscribeAddActivity.class).putExtra("update", true)
					.putExtra("id", reserveId), 5);
			break;
		case R.id.cancel:
			// The status is set on the bean first because changeStatus picks its endpoint from
			// reserve.getStatus() and posts the whole bean as JSON.
			reserve.setStatus(3);
			changeStatus(2, reserve.getId(), "取消预约成功");
			break;
		case R.id.subscribe_phone_but:
			BeautyApplication
					.getInstance()
					.trackEvent(PageType.Subscribe_Details_Phone, "");
			// ACTION_DIAL only opens the dialer with the number filled in; the user still has to
			// place the call.
			Intent i = new Intent("android.intent.action.DIAL");
			i.setData(Uri.parse("tel:" + reserve.getUserMobile()));
			this.startActivity(i);
			break;
		case R.id.add_order:
			// Billing opens only when DataUtils.isEmpty reports the status as non-empty; request
			// code 4 makes the screen reload when it returns.
			if (!DataUtils.isEmpty(reserve.getStatus())) {
				startActivityForResult(new Intent(SubscribeDetailsActivity.this,
						ClientConsumeDetailActivity.class).putExtra(
						"reserveId", reserve.getId()), 4);
			}
			break;
		case R.id.affirm:
			// As with cancel, status 1 on the bean selects the accept endpoint in changeStatus.
			reserve.setStatus(1);
			changeStatus(1, reserve.getId(), "接受预约成功");
			break;
		case R.id.add:
			// The whole reservation is passed as the "info" extra along with its id; request code
			// 4 reloads on return.
			startActivityForResult(new Intent(SubscribeDetailsActivity.this,
					ServiceDetailsActivity.class).putExtra("id", reserve.getId())
					.putExtra("info", reserve)
					.putExtra("add", true), 4);
			break;
		}
	}

	@Override
	protected void initView() {
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 is handled; other result codes, such as a back press, change nothing.
		if (resultCode == 1) {
			if (requestCode == 2) {
				// A picked employee comes back as the serializable "info" extra, and updateReserve
				// copies its ids and names into the bean before posting.
				EmployeeInfo info = (EmployeeInfo) data.getSerializableExtra("info");
				updateReserve(info);
			}
			if (requestCode == 3) {// 修改预约时间
				// The new time is shown, parsed to minute precision into the bean, and posted with
				// a null employee, so only the date changes.
				timeText.setText("" + data.getStringExtra("time"));
				reserve.setReserveDate(DataUtils.parseDateMinute(data
						.getStringExtra("time")));
				updateReserve(null);
			}
			if (requestCode == 4) {
				// After the service or billing screen returns, state becomes "3" before the
				// details are fetched again.
				state = "3";
				loadDetails();
			}
			if (requestCode == 5) {
				SubscribeDetailsActivity.this.finish();
			}
		}
	}
	
	/**
	 * Filled by bindViews in the same order as projectNames, so index i of one pairs with index i
	 * of the other.
	 */
	List<CheckBox> checkBoxes;
	private List<ProjectType> projectTypes;
	
	private void fetchReserve() {
		new HashMap<String, String>();
		Log.i("main", "请求" + DataUtils.format(
						"https://api.salon.example/reserve/desktop/%s/reserve/get", reserveId));
		// Authenticated GET with reserveId in the path; failures go to the shared activity network
		// error listener.
		RequestHelper.addAuthenticatedGet(
				BeautyApplication.getInstance().getRequestQueue(),
				DataUtils.format(
						"https://api.salon.example/reserve/desktop/%s/reserve/get", reserveId),
				new SubscribeDetailsResponseListener(this),
				new BaseActivity.ActivityNetworkErrorListener(), null);
	}

	/**
	 * Eight project names in the same order as check boxes a to h.
	 */
	private String [] projectNames=new String[] {"剪发","护理","烫染","洗头","造型","美容","足浴","美甲",};
	/**
	 * Ticks each box whose name appears among the reservation's project types. For example, a list
	 * holding only the fourth name ticks box d and clears the other seven.
	 */
	public void setProjectChecks(List<ProjectType> lists) {
		for (int i = 0; i < projectNames.length; i++) {
			checkBoxes.get(i).setChecked(hasProject(lists, projectNames[i]));
		}
	}
		/**
		 * Linear scan with exact string equality: an empty list gives false, and an entry whose
		 * getProName() is null throws.
		 */
		public boolean hasProject(List<ProjectType> lists,  String proName){
			for (ProjectType projectType : lists) {
				if (projectType.getProName().equals(proName)) {
					return true;
				}
			}
			return false;
		}
	
	/**
	 * Registers this activity as the click listener for the buttons that onClick switches on, and
	 * appends the eight check boxes in a-to-h order.
	 */
	private void bindViews() {
		subNoView = findViewById(R.id.sub_no);
		subOkView = findViewById(R.id.sub_ok);
		employeeNumberText = (TextView) findViewById(R.id.emploess_number);
		employeeNameText = (TextView) findViewById(R.id.emploess_name);
		stateText = (TextView) findViewById(R.id.subscribe_state);
		numberText = (TextView) findViewById(R.id.subscribe_number);
		nameText = (TextView) findViewById(R.id.subscribe_name);
		fromText = (TextView) findViewById(R.id.subscribe_from);
		phoneText = (TextView) findViewById(R.id.subscribe_phone);
		timeText = (TextView) findViewById(R.id.subscribe_time);
		phoneButton = (ImageView) findViewById(R.id.subscribe_phone_but);
		phoneButton.setOnClickListener(this);
		findViewById(R.id.select_staff).setOnClickListener(this);
		findViewById(R.id.add_order).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
		findViewById(R.id.affirm).setOnClickListener(this);
		findViewById(R.id.add).setOnClickListener(this);
		checkBoxes.add((CheckBox) findViewById(R.id.subscribe_a));
		checkBoxes.add((CheckBox) findViewById(R.id.subscribe_b));
		checkBoxes.add((CheckBox) findViewById(R.id.subscribe_c));
		checkBoxes.add((CheckBox) findViewById(R.id.subscribe_d));
		checkBoxes.add((CheckBox) findViewById(R.id.subscribe_e));
		checkBoxes.add((CheckBox) findViewById(R.id.subscribe_f));
		checkBoxes.add((CheckBox) findViewById(R.id.subscribe_g));
		checkBoxes.add((CheckBox) findViewById(R.id.subscribe_h));
	}
	
	/**
	 * With an employee, copies its employee id, user id, nickname and real name into the designer
	 * fields; with null, posts the bean unchanged. Either way the whole reservation is serialized
	 * to JSON and posted, and a progress dialog is kept in loadingDialog.
	 */
	private void updateReserve(EmployeeInfo empInfo) {
		if (empInfo != null) {
			reserve.setEmpId(empInfo.getEmpId());
			reserve.setDesignerId(empInfo.getUserId());
			reserve.setDesignerName(empInfo.getNickName());
			reserve.setDesignerRealName(empInfo.getEmpName());
		}
		Log.i("main", "参数" + reserve.toString());
		loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(
				this, "", "修改中，请稍后。。。");
		RequestHelper.addPostWithParams(BeautyApplication.getInstance().getRequestQueue(),
				"https://api.salon.example/reserve/desktop/reserve/update",
				new EmployeeUpdateResponseListener(this, empInfo),
				new BaseActivity.ActivityNetworkErrorListener(), null, JsonUtil.toJson(reserve), "application/json");
	}

	
	/**
	 * The endpoint depends on the bean's status, which the callers set just before: 3 selects
	 * cancel, 1 selects accept, and any other value leaves url empty.
	 */
	public void changeStatus(int status, String reserveId, String msg) {
		String url="";
		if (reserve.getStatus()==3) {//取消预约地址
			url="https://api.salon.example/reserve/cancel";
		}
		else if(reserve.getStatus()==1){//接受预约地址
			url="https://api.salon.example/reserve/accept";
		}
		RequestHelper.addPostWithParams(
				BeautyApplication.getInstance().getRequestQueue(),
				url, 
				new SubscribeStatusResponseListener(this),
				new BaseActivity.ActivityNetworkErrorListener(),
				null,
				JsonUtil.toJson(reserve),
				"application/json");
	}
}
