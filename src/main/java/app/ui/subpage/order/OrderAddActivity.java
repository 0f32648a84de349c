/*
 * Builds a new shop order on one screen: the customer's phone and member status, the chosen
 * services, a staff performance section and a running total, then posts the order as JSON. init
 * creates an empty DT_Order and wires the views. Services are picked, and staff performance is
 * set, in child activities whose results come back through onActivityResult and replace the
 * order's service list. validateOrder chooses the member or walk-in path from hasMember and
 * leaguer, then copies the customer, shop, billing employee and summed amount into the order
 * before submitOrder sends it.
 */
package app.ui.subpage.order;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.adapter.ServiceOrderAdapter;
import app.bean.ApptInfo;
import app.bean.DT_Order;
import app.bean.DT_Order_Service;
import app.bean.DT_Order_Service_Emp;
import app.bean.Jurisdiction;
import app.bean.LeaguerBean;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.util.UiHelper;
import app.util.JsonUtil;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.rentelor.beautyorder.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增订单
 */
public class OrderAddActivity extends BaseActivity implements View.OnClickListener {
	private LayoutInflater inflater;
	private ScrollView scrollView;
	private ApptInfo apptInfo;
	CheckBox customerTypeCheck;
	EditText phoneEdit;
	TextView memberNameView;
	TextView memberBirthdayView;
	TextView memberSexView;
	SwipeMenuListView serviceListView;
	LinearLayout performanceView;
	private TextView totalView;
	ServiceOrderAdapter serviceAdapter;
	/**
	 * The single order this screen edits; each picker result replaces its service list as a whole.
	 */
	public DT_Order order;
	LeaguerBean leaguer;
	/**
	 * False means a walk-in customer, which validateOrder records as type "2".
	 */
	boolean hasMember = false;

	@Override
	protected void init() {
		// Present only when the screen is opened from an appointment; otherwise null and nothing
		// is prefilled.
		apptInfo = (ApptInfo) getIntent().getSerializableExtra("info");
		inflater = getLayoutInflater();
		// The order must exist before updatePerformanceVisibility reads its service list.
		order = new DT_Order();
		setContentView(R.layout.order_add);
		// Runs after setContentView so every findViewById finds its view, and before
		// updatePerformanceVisibility, which needs performanceView.
		initViews();
		updatePerformanceVisibility();
		if (apptInfo != null) {
			// Runs last so the phone field and checkbox it fills already exist.
			fillFromAppt(apptInfo);
		}
	}

	@Override
	protected void initView() {
		// Permission label and code pair, stored in the base class's jurisdiction field.
		jurisdiction = new Jurisdiction("开单", "000101");
	}

	private void fillFromAppt(ApptInfo apptInfo) {
		order.setApptId(apptInfo.getId());
		// Concatenating with an empty string turns the phone value into text whatever its type.
		phoneEdit.setText(apptInfo.getUserPhone() + "");
		// setChecked fires ClientTypeCheckListener when the state changes, so an appointment
		// customer takes the same path as a manual tick.
		customerTypeCheck.setChecked(true);
	}

	private void initViews() {
		scrollView = (ScrollView) findViewById(R.id.order_view);
		phoneEdit = (EditText) findViewById(R.id.member_phone);
		memberNameView = (TextView) findViewById(R.id.member_name);
		memberBirthdayView = (TextView) findViewById(R.id.member_birthday);
		memberSexView = (TextView) findViewById(R.id.member_sex);
		totalView = (TextView) findViewById(R.id.order_total);

		((TextView) findViewById(R.id.tv_title)).setText("开单");
		((TextView) findViewById(R.id.tv_save)).setText("");

		findViewById(R.id.ll_return).setOnClickListener(this);

		/* 初始化已选项目的ListView */
		serviceListView = (SwipeMenuListView) findViewById(R.id.order_service_view);
		serviceAdapter = new ServiceOrderAdapter(this, R.layout.order_service_item, 1);
		serviceListView.setAdapter(serviceAdapter);
		serviceListView.setParentScrollView(scrollView);
		// Clicks on swipe menu items go to OrderAddSwipeListener; the items themselves come from
		// initServiceMenu.
		serviceListView.setOnMenuItemClickListener(new OrderAddSwipeListener(this));
		initServiceMenu();
		performanceView = (LinearLayout) findViewById(R.id.order_performance_view);
		findViewById(R.id.service_add).setOnClickListener(this);
		findViewById(R.id.order_affirm).setOnClickListener(this);
		findViewById(R.id.order_set_perf).setOnClickListener(this);
		customerTypeCheck = (CheckBox) findViewById(R.id.customer_type);
		customerTypeCheck.setOnCheckedChangeListener(new ClientTypeCheckListener(this));
		// Every change to the phone text is passed to SearchTextWatcher.
		phoneEdit.addTextChangedListener(new SearchTextWatcher(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		case R.id.service_add:
			// Sends the current list so the picker opens with the earlier choice; that activity
			// replaces a null list with an empty one. Request code 1 selects the matching branch
			// in onActivityResult.
			startActivityForResult(new Intent(OrderAddActivity.this, OrderPerformanceActivity.class).putExtra("order_service", (Serializable) order.getOrderService()), 1);
			break;
		case R.id.order_set_perf:
			// Request code 2 routes the returned list to showPerformances, not to the adapter.
			startActivityForResult(new Intent(OrderAddActivity.this, SetPerformanceActivity.class).putExtra("order_service", (Serializable) order.getOrderService()), 2);
			break;
		case R.id.order_affirm:
			submitOrder();
			break;
		}
	}

	/**
	 * The service section shows only when at least one service is chosen, and the padding only
	 * when at least one performance row was added.
	 */
	final void updatePerformanceVisibility() {
		if (order.getOrderService() != null && order.getOrderService().size() > 0) {
			findViewById(R.id.service_performance).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.service_performance).setVisibility(View.GONE);
		}
		if (performanceView.getChildCount() > 0) {
			findViewById(R.id.performance_padding).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.performance_padding).setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 is what OrderPerformanceActivity sets on confirm; any other result, such
		// as backing out, leaves the order unchanged.
		if (resultCode == 1) {
			if (requestCode == 1) {
				applyServices((List<DT_Order_Service>) data.getSerializableExtra("order_service"));
				updatePerformanceVisibility();
				updateTotals();
				// Resizes the list to fit its new item count.
				UiHelper.fitListViewHeight(serviceListView);
			} else if (requestCode == 2) {
				showPerformances((List<DT_Order_Service>) data.getSerializableExtra("order_service"));
				updatePerformanceVisibility();
			} else if (requestCode == 3) {
				// Request code 3 reruns the member lookup for the phone number currently typed.
				queryLeaguer();
			}
		}
	}

	public void showPerformances(List<DT_Order_Service> orderService) {
		// Clears old rows so a repeat result rebuilds the section instead of duplicating it.
		performanceView.removeAllViews();
		order.setOrderService(orderService);
		for (int i = 0; i < orderService.size(); i++) {
			// Only the first row hides its divider line.
			if (i == 0)
				addPerformanceRow(orderService.get(i), true);
			else
				addPerformanceRow(orderService.get(i), false);
		}

	}

	/**
	 * Unlike showPerformances, this also refreshes the adapter, so the chosen list shows the new
	 * items.
	 */
	private void applyServices(List<DT_Order_Service> orderService) {
		order.setOrderService(orderService);
		serviceAdapter.setServices(orderService, true);
	}

	private void addPerformanceRow(DT_Order_Service orderService, boolean flag) {
		View performanceRow = inflater.inflate(R.layout.performance_item, performanceView, false);
		if (flag) {
			performanceRow.findViewById(R.id.performance_item_line).setVisibility(View.GONE);
		}
		// Code "1" marks a project, which shows the project name; any other code shows the goods
		// name.
		if (orderService.getServiceCode().equals("1")) {
			((TextView) performanceRow.findViewById(R.id.service_name)).setText(orderService.getProjName());
		} else {
			((TextView) performanceRow.findViewById(R.id.service_name)).setText(orderService.getGoodName());
		}
		((TextView) performanceRow.findViewById(R.id.service_name_num)).setText("x" + orderService.getGoodsNum());
		LinearLayout typeLayout = (LinearLayout) performanceRow.findViewById(R.id.performance_item_type_view);
		// A service whose employee slots all lack an employee id adds no row at all.
		boolean hasEmp = false;
		for (DT_Order_Service_Emp serviceEmp : orderService.getOrderSeviceEmp()) {
			if (!DataUtils.isEmpty(serviceEmp.getEmpId())) {
				hasEmp = true;
				// Passes the line total, e.g. pay unit price 80.0 times quantity 2 gives 160.0.
				addEmployeeRow(typeLayout, serviceEmp, orderService.getPayUnitPrice() * orderService.getGoodsNum());
			}
		}
		if (hasEmp)
			performanceView.addView(performanceRow);
	}

	@SuppressLint("InflateParams")
	private void addEmployeeRow(LinearLayout typeLayout, DT_Order_Service_Emp serviceEmp, double price) {
		View serviceWorkRow = inflater.inflate(R.layout.performance_item_set, null);
		((TextView) serviceWorkRow.findViewById(R.id.perf_name)).setText(serviceEmp.getWorkName());
		double work = serviceEmp.getWorkDed() * price;
		((TextView) serviceWorkRow.findViewById(R.id.perf_nickname)).setText(serviceEmp.getEmpNickName());
		((TextView) serviceWorkRow.findViewById(R.id.perf_job_no)).setText(serviceEmp.getEmpId());
		((TextView) serviceWorkRow.findViewById(R.id.perf_price)).setText(DataUtils.formatOneDecimal(serviceEmp.getAmount()));
		typeLayout.addView(serviceWorkRow);
	}

	private void submitOrder() {
		// The request is sent only when validation passes and has filled in the order fields.
		if (validateOrder()) {
			Log.i("main", "新增订单" + order.toString());
			BeautyApplication.getInstance().trackEvent(PageType.Order_Update_Out, "");
			loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "请稍等,正在新增订单...");
			// The order is serialized only after validateOrder has filled it; the response goes to
			// OrderAddResultCallback.
			RequestHelper.addRawBodyRequest(BeautyApplication.getInstance().getRequestQueue(), "http://api.example/newAdd/shopOrder/mt", new OrderAddResultCallback(this),
					new ActivityNetworkErrorListener(), JsonUtil.toJson(order), "application/json");
		}
	}

	private boolean validateOrder() {
		if (order.getOrderService() == null || order.getOrderService().size() == 0) {
			DialogHelper.showToast(this, "请至少选择一项服务");
			return false;
		}
		// The member path needs a found leaguer; without one the order is refused with a toast.
		if (hasMember) {
			if (leaguer != null) {
				order.setMobile(phoneEdit.getText().toString());
				order.setName(memberNameView.getText().toString());
				// Any sex text other than "男", including an empty one, is stored as "2".
				if (memberSexView.getText().toString().equals("男")) {
					order.setGender("1");
				} else {
					order.setGender("2");
				}
				order.setType("1");
				order.setMemId(leaguer.getId());
				order.setMemNo(leaguer.getCode());
			} else {
				DialogHelper.showToast(this, "查询无此会员");
				return false;
			}
		} else {
			order.setType("2");
		}

		// Falls back to an empty shop id when prefs hold none.
		order.setShopSerial(prefs.getString("shopId", "") + "");
		// Recomputes the amount from pay unit prices, e.g. 50.0×1 plus 30.0×2 gives 110.0.
		double price = 0;
		for (DT_Order_Service orderService : order.getOrderService()) {
			price += orderService.getPayUnitPrice() * orderService.getGoodsNum();
		}
		order.setBillingPersonId((prefs.getString("employeeId", "")));
		order.setAmount(price);
		return true;
	}

	/**
	 * 搜索会员
	 */
	final void queryLeaguer() {
		// Looks the member up by shop and typed phone number; MemberQueryCallback handles the
		// reply.
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", "" + prefs.getString("shopId", ""));
		params.put("mobile", "" + phoneEdit.getText().toString());
		RequestHelper.addGetWithQuery(BeautyApplication.getInstance().getRequestQueue(), "http://api.example/leaguer/leaguerexbyMobile/get", new MemberQueryCallback(this), new ActivityNetworkErrorListener(), params);
	}

	final void showBecomeMemberDialog() {
		// Confirm goes to AddMemberDialogListener, while cancel goes to ClearCheckedListener.
		AlertDialog dialog = new AlertDialog.Builder(this).setMessage("您还不是会员，是否要开通会员办理会员卡？").setPositiveButton("确认", new AddMemberDialogListener(this))
				.setNegativeButton("取消", new ClearCheckedListener(this)).create();
		dialog.show();
	}

	/**
	 * Assumes the order's service list has been set; within this class it runs only right after
	 * applyServices.
	 */
	public void updateTotals() {
		double total = 0;
		for (DT_Order_Service orderService : order.getOrderService()) {
			double price = orderService.getPayUnitPrice();
			total += price * orderService.getGoodsNum();
		}
		// Rounds to two decimals: 123.456 becomes 12346 after scaling and rounding, then ￥123.46;
		// whole sums show as ￥110.0.
		totalView.setText("￥" + Math.round(total * 100) / 100.0);
	}

	/**
	 * Linear search by service id; returns -1 when no entry matches.
	 */
	public int indexOfService(String itemId) {
		Log.i("main", "服务长度" + order.getOrderService().size());
		for (int i = 0; i < order.getOrderService().size(); i++) {
			if (order.getOrderService().get(i).getServiceId().equals(itemId)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Uses the same id match as indexOfService, but returns the entry itself, or null.
	 */
	public DT_Order_Service findService(String itemId) {
		for (int i = 0; i < order.getOrderService().size(); i++) {
			if (order.getOrderService().get(i).getServiceId().equals(itemId)) {
				return order.getOrderService().get(i);
			}
		}
		return null;
	}

	private void initServiceMenu() {
		OrderAddSwipeMenuCreator creator = new OrderAddSwipeMenuCreator(this);
		serviceListView.setMenuCreator(creator);
	}

	/**
	 * Converts dp to pixels using the screen density, dropping any fraction.
	 */
	int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}
}
