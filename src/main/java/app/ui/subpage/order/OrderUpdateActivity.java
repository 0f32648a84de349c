/*
 * Lets the user edit an existing order, which arrives either as a serialized intent extra or is
 * fetched by id from the server. The shared `order` field drives every view: the service list
 * adapter, the performance panel and the total are all rebuilt from order.getOrderService(). Each
 * change to that list is followed by a refresh of those views, whether it comes from a swipe
 * delete or from the two child screens. Typing an 11-character phone number looks up a member into
 * `member`. On confirm, checkAndFillOrder copies member data and a recomputed amount into the
 * order before it is posted as JSON. Editing controls are enabled only while the order status is
 * "0".
 */
package app.ui.subpage.order;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.adapter.ServiceOrderAdapter;
import app.bean.DT_Order;
import app.bean.DT_Order_Service;
import app.bean.DT_Order_Service_Emp;
import app.bean.LeaguerBean;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.HttpUtil;
import app.util.JsonUtil;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.util.UiHelper;

import com.android.volley.Response.Listener;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.rentelor.beautyorder.R;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderUpdateActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Holds one row per service that has at least one assigned employee; setOrderServices clears
	 * and refills it.
	 */
	LinearLayout performanceContainer;
	private LayoutInflater inflater;
	SwipeMenuListView orderServiceList;
	ServiceOrderAdapter serviceAdapter;
	private TextView totalView;
	/**
	 * Shared by every method here; in the load-by-id path it stays null until the detail response
	 * arrives, and initViews runs only after it is set.
	 */
	public DT_Order order;
	
	private ScrollView scrollView;
	private CheckBox customerTypeBox;
	/**
	 * Result of the last phone lookup; cleared on every phone edit so a member found for an
	 * earlier number is not submitted.
	 */
	LeaguerBean member;
	/**
	 * Set by the checkbox listener and by a successful lookup; checkAndFillOrder uses it to choose
	 * order type "1" (member) or "2".
	 */
	boolean isMember = false;
	EditText phoneInput;
	TextView nameView;
	TextView birthdayView;
	TextView genderView;
	private String orderId;

	/**
	 * Both branches run the same setup sequence once the order is known; initViews must come first
	 * because the later calls use the views and adapter it creates.
	 */
	@Override
	protected void init() {
		inflater = getLayoutInflater();
		setContentView(R.layout.order_add);
		order = (DT_Order) getIntent().getSerializableExtra("order");
		if (order != null) {
			initViews();
			updateServiceList(order.getOrderService());
			setOrderServices(order.getOrderService());
			updatePerformanceVisibility();
			UiHelper.fitListViewHeight(orderServiceList);
			updateTotal();
		} else {
			Log.i("main", "适配器订单修改");
			orderId = getIntent().getStringExtra("orderId");
			loadOrderDetail();
		}
	}

	/**
	 * 加载订单详细信息
	 */
	private void loadOrderDetail() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", "" + prefs.getString("shopId", ""));
		params.put("id", orderId);
		Log.i("main", "刷新会员参数" + params.toString());
		// The request is asynchronous, so in this path no view is wired up and no listener exists
		// until onResponse runs.
		HttpUtil.sendRequest(BeautyApplication.getInstance()
				.getRequestQueue(), "http://shop.example/get/ShopOrderDetail/mt",
				new Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i("main", "加载订单" + response.toString());
						order = JsonUtil.parseSingleOrder(response
								.optJSONObject("data"));
						initViews();
						updateServiceList(order.getOrderService());
						setOrderServices(order.getOrderService());
						updatePerformanceVisibility();
						UiHelper.fitListViewHeight(orderServiceList);
						updateTotal();
					}
				}, new ActivityNetworkErrorListener(), params);
	}
	/**
	 * Left empty; view setup happens in initViews, which reads order and so can only run once
	 * order is set.
	 */
	@Override
	protected void initView() {
	}

	/**
	 * 初始化直接订单界面
	 */
	final void initViews() {
		scrollView=(ScrollView) findViewById(R.id.order_view);
		phoneInput = (EditText) findViewById(R.id.member_phone);
		nameView = (TextView) findViewById(R.id.member_name);
		birthdayView = (TextView) findViewById(R.id.member_birthday);
		genderView = (TextView) findViewById(R.id.member_sex);
		totalView = (TextView) findViewById(R.id.order_total);
		((TextView) findViewById(R.id.tv_title)).setText("修改订单");
		((TextView) findViewById(R.id.tv_save)).setText("");
		findViewById(R.id.ll_return).setOnClickListener(this);

		// 服务列表
		orderServiceList = (SwipeMenuListView) findViewById(R.id.order_service_view);
		serviceAdapter = new ServiceOrderAdapter(this,
				R.layout.order_service_item, 3);
		orderServiceList.setAdapter(serviceAdapter);
		orderServiceList.setParentScrollView(scrollView);
		orderServiceList
				.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

					@Override
					public void onMenuItemClick(int position, SwipeMenu menu,
							int index) {
						// 删除此项目
						String serviceId = serviceAdapter.getService(position)
								.getServiceId();
						// Maps the adapter row to the order's list by serviceId, taking the first
						// match; the order list, the adapter, the performance rows and the total
						// are all updated so they stay in step.
						int posIndex = indexOfService(serviceId);
						if (posIndex != -1) {
							order.getOrderService().remove(posIndex);
							serviceAdapter.removeService(position);
							setOrderServices(order.getOrderService());
							updateTotal();
						}
					}
				});
		performanceContainer = (LinearLayout) findViewById(R.id.order_performance_view);

		findViewById(R.id.service_add).setOnClickListener(this);
		findViewById(R.id.order_affirm).setOnClickListener(this);
		findViewById(R.id.order_set_perf).setOnClickListener(this);

		customerTypeBox = (CheckBox) findViewById(R.id.customer_type);
		customerTypeBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						phoneInput
								.setVisibility(isChecked ? View.VISIBLE : View.GONE);
						// Unchecking always clears isMember, so the order is then submitted as a
						// non-member order (type "2").
						isMember = isChecked && member != null;
					}
				});
		phoneInput.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			// Any edit drops the previous member; a lookup fires only when the text is exactly 11
			// characters long, for example on typing the 11th digit but not the 12th.
			public void afterTextChanged(Editable s) {
				member = null;
				String mobile = s.toString();
				if (mobile.length() == 11) {
					queryMember();
				}
			}
		});
		// Only status "0" gets the swipe-delete menu and a prefilled customer type. setChecked
		// fires the listener above, and setText fires the TextWatcher, so an 11-character stored
		// mobile triggers a member lookup right away.
		if (order.getStatus().equals("0")) {
			setupSwipeMenu();
			if (order.getType().equals("1")) {
				customerTypeBox.setChecked(true);
				phoneInput.setText(order.getMobile());
			} else {
				customerTypeBox.setChecked(false);
			}
		} else {
			findViewById(R.id.order_service_add_im_hint).setVisibility(
					View.GONE);
			customerTypeBox.setEnabled(false);
		}
	}
	
	/**
	 * Linear search returning the first service with a matching id, or null when none matches.
	 */
	public DT_Order_Service findOrderService(String serviceId) {
		for (int i = 0; i < order.getOrderService().size(); i++) {
			if (order.getOrderService().get(i).getServiceId().equals(serviceId))
				return order.getOrderService().get(i);
		}
		return null;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		case R.id.service_add:
			// Adding services is only possible for status "0"; the current list goes to the child
			// screen and comes back under request code 1.
			if (order.getStatus().equals("0")) {
				intent = new Intent(OrderUpdateActivity.this,
						OrderPerformanceActivity.class);
				intent.putExtra("order_service",
						(Serializable) order.getOrderService());
				startActivityForResult(intent, 1);
			}
			break;
		case R.id.order_set_perf:
			// isOrder is true only when the status is exactly "1".
			boolean isOrder = !order.getStatus().equals("1") ? false : true;
			intent = new Intent(OrderUpdateActivity.this,
					SetPerformanceActivity.class);
			intent.putExtra("order_service",
					(Serializable) order.getOrderService());
			intent.putExtra("isOrder", isOrder);
			startActivityForResult(intent, 2);
			break;
		case R.id.order_affirm:
			submitOrder(order);
			break;
		}
	}

	final void updatePerformanceVisibility() {
		if (order.getOrderService() != null
				&& order.getOrderService().size() > 0)
			findViewById(R.id.service_performance).setVisibility(View.VISIBLE);
		else
			findViewById(R.id.service_performance).setVisibility(View.GONE);
		// The padding view is shown only when at least one performance row was actually added.
		if (performanceContainer.getChildCount() > 0) {
			findViewById(R.id.performance_padding).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.performance_padding).setVisibility(View.GONE);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 means the child returned a list. Request 1 replaces the whole service
		// list, so the adapter, total and list height are refreshed. Request 2 only rebuilds the
		// performance rows.
		if (resultCode == 1) {
			if (requestCode == 1) {
				updateServiceList((List<DT_Order_Service>) data
						.getSerializableExtra("order_service"));
				updatePerformanceVisibility();
				updateTotal();
				UiHelper.fitListViewHeight(orderServiceList);
			} else if (requestCode == 2) {
				setOrderServices((List<DT_Order_Service>) data
						.getSerializableExtra("order_service"));
				updatePerformanceVisibility();

			}
		}
	}

	public void setOrderServices(List<DT_Order_Service> orderServices) {
		// Cleared first so that repeated calls do not stack duplicate rows; the first row is
		// flagged so it hides its divider.
		performanceContainer.removeAllViews();
		order.setOrderService(orderServices);
		for (int i = 0; i < orderServices.size(); i++) {
			if (i == 0) {
				addPerformanceItem(orderServices.get(i), true);
			} else {
				addPerformanceItem(orderServices.get(i), false);
			}
		}
	}

	void updateServiceList(List<DT_Order_Service> list) {
		order.setOrderService(list);
		if (order.getStatus().equals("0")) {
			// The second argument is true only for status "0", matching the editable state set up
			// in initViews.
			serviceAdapter.setServices(list, true);
		}
		else{
			serviceAdapter.setServices(list, false);
		}
	}

	@SuppressLint("InflateParams")
	private void addPerformanceItem(DT_Order_Service data, boolean isFirstLine) {
		// Inflated against the container for layout parameters but not attached; it is added at
		// the end only if some employee was listed.
		View view = inflater.inflate(R.layout.performance_item, performanceContainer, false);
		if (isFirstLine) {
			view.findViewById(R.id.performance_item_line).setVisibility(View.GONE);
		}
		// Service code "1" shows the project name; any other code shows the goods name.
		if (data.getServiceCode().equals("1"))
			((TextView) view.findViewById(R.id.service_name)).setText(data.getProjName());
		else
			((TextView) view.findViewById(R.id.service_name)).setText(data.getGoodName());

		((TextView) view.findViewById(R.id.service_name_num)).setText("x" + data.getGoodsNum());
		LinearLayout typeView = (LinearLayout) view.findViewById(R.id.performance_item_type_view);
		boolean haveEmp = false;
		
		// Each employee with a non-empty id gets a row, and the line total passed along is unit
		// price times quantity, e.g. 50 × 2 = 100.
		for (DT_Order_Service_Emp orderSeviceEmp : data.getOrderSeviceEmp()) {
			if (!DataUtils.isEmpty(orderSeviceEmp.getEmployeeId())) {
				haveEmp = true;
				addEmployeePerformance(typeView, orderSeviceEmp, data.getPayUnitPrice() * data.getGoodsNum());
			}
		}
		if (haveEmp) {
			performanceContainer.addView(view);
		}
	}

	/**
	 * 添加绩效项目
	 */
	@SuppressLint("InflateParams")
	private void addEmployeePerformance(LinearLayout typeView,
			DT_Order_Service_Emp orderSeviceEmp, double sum) {
		View view = inflater.inflate(R.layout.performance_item_set, null);
		((TextView) view.findViewById(R.id.perf_name)).setText(orderSeviceEmp.getWorkName());
		double bonus = orderSeviceEmp.getWorkDed() * sum;
		((TextView) view.findViewById(R.id.perf_nickname)).setText(orderSeviceEmp.getEmpNickName());
		((TextView) view.findViewById(R.id.perf_job_no)).setText(orderSeviceEmp.getEmpId());
		((TextView) view.findViewById(R.id.perf_price)).setText(DataUtils.formatOneDecimal((orderSeviceEmp.getAmount())));
		// The displayed price is the employee's own stored amount, formatted to one decimal.
		typeView.addView(view);
	}

	/**
	 * 提交订单
	 */
	private void submitOrder(DT_Order order) {
		Log.i("main", "订单" + order.toString());
		// Validation also fills the order; when it returns false nothing is sent and no progress
		// dialog appears.
		if (checkAndFillOrder()) {
			loadingDialog = PercentProgressDialog
					.showProgressDialogWithMessage(this, "", "正在保存，请稍后...");
			HttpUtil.sendJsonRequest(BeautyApplication.getInstance()
					.getRequestQueue(), "http://shop.example/newUpdate/ShopOrder/mt", new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					if (RequestHelper.isResponseSuccess(response)) {
						Log.i("main", "提交订单:" + response.toString());
						DialogHelper.showToast(OrderUpdateActivity.this, "修改成功");
						// Result 1 tells the caller the order was saved; the screen closes only on
						// a success response.
						OrderUpdateActivity.this.setResult(1);
						OrderUpdateActivity.this.finish();
					} else {
						RequestHelper.showResponseError(
								OrderUpdateActivity.this, response);
					}
				}
			}, new ActivityNetworkErrorListener(), gson.toJson(order), "application/json");
		}
	}

	/**
	 * Fails with a toast on an empty service list, or in member mode when no member was found.
	 * Gender text "男" maps to "1" and anything else to "2". The amount sums price × quantity and
	 * skips null prices, e.g. 30×1 + 20×3 = 90.
	 */
	private boolean checkAndFillOrder() {
		if (order.getOrderService() == null || order.getOrderService().size() == 0) {
			DialogHelper.showToast(this, "请至少选择一项服务");
			return false;
		}
		if (isMember) {
			if (member == null) {
				DialogHelper.showToast(this, "查询无此会员");
				return false;
			}
			order.setMobile(phoneInput.getText().toString());
			order.setName(nameView.getText().toString());
			if (genderView.getText().toString().equals("男")) {
				order.setGender("1");
			} else {
				order.setGender("2");
			}
			order.setType("1");
			order.setMemId(member.getId());
			order.setMemNo(member.getCode());
		} else {
			order.setType("2");
		}
		// Shop and billing person always come from preferences, overwriting whatever the loaded
		// order held.
		order.setShopSerial("" + prefs.getString("shopId", ""));
		double sum = 0;
		for (DT_Order_Service service : order.getOrderService()) {
			if (service.getPayUnitPrice() == null) {
				continue;
			}
			sum += service.getPayUnitPrice() * service.getGoodsNum();
		}
		order.setBillingPersonId(prefs.getString("employeeId", ""));
		order.setAmount(sum);
		return true;
	}

	/**
	 * 查询会员
	 */
	final void queryMember() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", "" + prefs.getString("shopId", ""));
		params.put("mobile", "" + phoneInput.getText().toString());
		HttpUtil.sendRequest(
				BeautyApplication.getInstance().getRequestQueue(),
				"http://shop.example/leaguer/leaguerexbyMobile/get",
				new Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						if (RequestHelper.isResponseSuccess(response)) {
							// A non-zero totalRecords takes the first entry of the returned list
							// as the member, even when several match.
							if (response.optJSONObject("data").optInt(
									"totalRecords") != 0) {
								member = JsonUtil.parseSingleLeaguer(response
										.optJSONObject("data").optJSONArray(
												"list").optJSONObject(0));
								isMember = true;
								nameView.setText(member.getName());
								// Compares getSex() against the boxed integer 1; any other value
								// shows "女".
								if (member.getSex().equals(1)) {
									genderView.setText("男");
								} else {
									genderView.setText("女");
								}
							} else {
								// Zero records clears the member so a later confirm in member mode
								// is refused.
								member = null;
								showNotMemberDialog();
							}
						} else {
							DialogHelper.showToast(OrderUpdateActivity.this,
									"查询会员错误");
						}
					}
				}, new ActivityNetworkErrorListener(), params);
	}

	/**
	 * 显示未开通会员对话框
	 */
	final void showNotMemberDialog() {
		// Both buttons have empty handlers, so either one just closes the dialog.
		new AlertDialog.Builder(OrderUpdateActivity.this)
				.setMessage("您还不是会员，是否要开通会员办理会员卡？")
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create().show();
	}

	public void updateTotal() {
		double sum = 0;
		// Services with a null price add nothing. The sum is rounded to two decimals, e.g. 12.3456
		// → round(1234.56) = 1235 → 12.35, and trailing zeros are not padded, so 12.5 shows as
		// "12.5".
		for (DT_Order_Service orderService : order.getOrderService()) {
			if (orderService.getPayUnitPrice() == null) {
				continue;
			}
			double unitPrice = orderService.getPayUnitPrice();
			sum += orderService.getGoodsNum() * unitPrice;
		}
		totalView.setText("￥" + Math.round(sum * 100) / 100.0);
	}

	/**
	 * Index counterpart of findOrderService; -1 means no service has this id.
	 */
	public int indexOfService(String serviceId) {
		for (int i = 0; i < order.getOrderService().size(); i++) {
			if (order.getOrderService().get(i).getServiceId().equals(serviceId))
				return i;
		}
		return -1;
	}

	/**
	 * Adds two identical items; the click listener set in initViews ignores the item index, so
	 * either one deletes the row.
	 */
	private void setupSwipeMenu() {
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// create "open" item
				SwipeMenuItem openItem = new SwipeMenuItem(
						getApplicationContext());
				// set item background
				openItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
						0x25)));
				// set item width
				openItem.setWidth(dpToPx(90));

				// set item title fontsize
				openItem.setTitleSize(18);
				// set a icon
				openItem.setIcon(R.drawable.group_service_delete);
				// add to menu
				menu.addMenuItem(openItem);

				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getApplicationContext());
				// set item background
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
						0x3F, 0x25)));
				// set item width
				deleteItem.setWidth(dpToPx(90));
				// set a icon
				deleteItem.setIcon(R.drawable.group_service_delete);
				// add to menu
				menu.addMenuItem(deleteItem);
			}
		};
		// set creator
		orderServiceList.setMenuCreator(creator);
	}

	/**
	 * Converts using the screen density, with the cast truncating; e.g. 90 dp at density 2.0 gives
	 * 180 px.
	 */
	int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}
}
