/*
 * Shows one salon order fetched by id: its number, status, member, services, employee performance,
 * payments and totals. init loads the layout, wires the views and sends a detail request; the
 * response callback is expected to hand the order to bindOrder. bindOrder switches the visible
 * panels and click handlers by status code, then fills the service list, the performance rows and
 * the totals. Child screens for updating the order, cancelling services and setting performance
 * return their results through onActivityResult, which refreshes the affected parts. Voiding goes
 * through a confirm dialog that leads to voidOrder, which posts status "4".
 */
package app.ui.subpage.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.adapter.ServiceOrderAdapter;
import app.bean.DT_Order;
import app.bean.DT_Order_PayAment;
import app.bean.DT_Order_Service;
import app.bean.DT_Order_Service_Emp;
import app.bean.LeaguerExBean;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.ui.subpage.member.MemberDetailsActivity;
import app.util.DataUtils;
import app.util.DateUtil;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.util.UiHelper;
import app.view.CustomDialog;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.rentelor.beautyorder.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity for the order detail screen; it also handles the clicks of every view registered with
 * setOnClickListener(this).
 */
public class NewOrderDetailsActivity extends BaseActivity implements View.OnClickListener {
	private TextView totalView;
	/**
	 * Order shown on screen. bindOrder, updateServiceList, setOrderServices, updateTotal and the
	 * lookup helpers read or write this field, so it must be set before any of them run.
	 */
	public DT_Order order;
	private ScrollView scrollView;

	SwipeMenuListView orderServiceList;
	/**
	 * Replaced in init by the intent extra "id", which is null if the extra is missing; it is then
	 * sent in the detail, check and void requests.
	 */
	private String orderId = "";
	/**
	 * Request codes for startActivityForResult; onActivityResult matches on them to choose what to
	 * refresh.
	 */
	private final int request_cancel_service = 1;
	private final int request_set_performance = 2;
	private final int request_update = 3;
	ServiceOrderAdapter serviceAdapter;
	List signImageUrls;

	/**
	 * Holds one performance row per service that has at least one employee with an id;
	 * setOrderServices clears and rebuilds it.
	 */
	LinearLayout performanceContainer;

	private TextView paymentTypePrice;
	private TextView orderNumber;
	private TextView orderState;

	private TextView memberType;
	private TextView memberPhone;
	private TextView memberName;
	private TextView memberTime;
	/**
	 * Payment rows added by fillPayments, at most one per payment-type group.
	 */
	private LinearLayout cashItemView;
	private LayoutInflater inflater;

	@Override
	protected void initView() {

	}

	/**
	 * Order matters here: the layout must be set before initViews can find its views.
	 * loadOrderDetail only queues a request, so updatePerformanceVisibility sees an empty
	 * container and hides the padding until data arrives.
	 */
	@Override
	protected void init() {
		fetchImageUrl(2);
		inflater = getLayoutInflater();
		orderId = getIntent().getStringExtra("id");
		setContentView(R.layout.new_order_details);
		initViews();
		loadOrderDetail();
		updatePerformanceVisibility();
	}

	/**
	 * Looks up the views, registers click handlers and creates a new service adapter.
	 * onActivityResult also calls it again after an update, which replaces the adapter.
	 */
	private void initViews() {
		paymentTypePrice = (TextView) findViewById(R.id.payment_type_price);
		orderNumber = (TextView) findViewById(R.id.order_number);
		orderState = (TextView) findViewById(R.id.order_state);
		memberType = (TextView) findViewById(R.id.member_type);
		memberPhone = (TextView) findViewById(R.id.member_phone);
		memberName = (TextView) findViewById(R.id.member_name);
		memberTime = (TextView) findViewById(R.id.member_time);
		scrollView = (ScrollView) findViewById(R.id.order_view);
		totalView = (TextView) findViewById(R.id.order_total);
		cashItemView = (LinearLayout) findViewById(R.id.cash_item_view);

		findViewById(R.id.order_update).setOnClickListener(this);
		findViewById(R.id.order_cancel).setOnClickListener(this);
		findViewById(R.id.order_cancel_save).setOnClickListener(this);
		findViewById(R.id.order_pay_select).setOnClickListener(this);
		findViewById(R.id.select_member).setOnClickListener(this);

		((TextView) findViewById(R.id.tv_title)).setText("订单详情");
		((TextView) findViewById(R.id.tv_save)).setText("");
		findViewById(R.id.ll_return).setOnClickListener(this);
		findViewById(R.id.ll_save).setOnClickListener(this);
		orderServiceList = (SwipeMenuListView) findViewById(R.id.order_service_view);
		serviceAdapter = new ServiceOrderAdapter(this, R.layout.order_service_item, 2);
		orderServiceList.setAdapter(serviceAdapter);
		// The swipe list is given its parent scroll view; UiHelper.fitListViewHeight is called
		// after each list change.
		orderServiceList.setParentScrollView(scrollView);

		orderServiceList.setOnMenuItemClickListener(new OrderDeleteSwipeListener(this));

		performanceContainer = (LinearLayout) findViewById(R.id.order_performance_view);
	}

	/**
	 * Linear search that returns the first service whose id equals serviceId, or null. It calls
	 * equals on each service's id, so every entry needs a non-null id.
	 */
	public DT_Order_Service findOrderService(String serviceId) {
		for (int i = 0; i < order.getOrderService().size(); i++) {
			if (order.getOrderService().get(i).getServiceId().equals(serviceId)) {
				return order.getOrderService().get(i);
			}
		}
		return null;
	}

	/**
	 * Groups payments by type code: 101, 102, 103 and 104 each get their own row, and any other
	 * code goes into one shared row. Each row is bound again for every matching payment with its
	 * running sum, so the last payment of a group sets the name and discount. Example: two 101
	 * payments of 30 and 20 give one row showing ¥50.00.
	 */
	private void fillPayments(DT_Order info) {
		// Flags, in order, for codes 101, 102, 103, 104 and all others. A row is added to the
		// layout only if its flag was set.
		boolean[] typeExists = { false, false, false, false, false };
		View paymentItem101 = inflater.inflate(R.layout.order_cash_details_item, null);
		View paymentItem102 = inflater.inflate(R.layout.order_cash_details_item, null);
		View paymentItem103 = inflater.inflate(R.layout.order_cash_details_item, null);
		View paymentItem104 = inflater.inflate(R.layout.order_cash_details_item, null);
		View paymentItemOt = inflater.inflate(R.layout.order_cash_details_item, null);
		double total_pay_101 = 0;
		double total_pay_102 = 0;
		double total_pay_103 = 0;
		double total_pay_104 = 0;
		double total_pay_ot = 0;
		for (DT_Order_PayAment payment : info.getOrderPayAment()) {
			if (payment.getPayTypeCode().equals("101")) {
				total_pay_101 += payment.getPayAmount();
				bindPaymentItem(paymentItem101, payment, total_pay_101);
				typeExists[0] = true;
			} else if (payment.getPayTypeCode().equals("102")) {
				total_pay_102 += payment.getPayAmount();
				bindPaymentItem(paymentItem102, payment, total_pay_102);
				typeExists[1] = true;
			} else if (payment.getPayTypeCode().equals("103")) {
				total_pay_103 += payment.getPayAmount();
				bindPaymentItem(paymentItem103, payment, total_pay_103);
				typeExists[2] = true;
			} else if (payment.getPayTypeCode().equals("104")) {
				total_pay_104 += payment.getPayAmount();
				bindPaymentItem(paymentItem104, payment, total_pay_104);
				typeExists[3] = true;
			} else {
				total_pay_ot += payment.getPayAmount();
				bindPaymentItem(paymentItemOt, payment, total_pay_ot);
				typeExists[4] = true;
			}
		}
		// Sum of all payments, written as a raw double with no rounding.
		paymentTypePrice.setText("" + (total_pay_101 + total_pay_102 + total_pay_103 + total_pay_104 + total_pay_ot));
		if (typeExists[0]) {
			cashItemView.addView(paymentItem101);
		}
		if (typeExists[1]) {
			cashItemView.addView(paymentItem102);
		}
		if (typeExists[2]) {
			cashItemView.addView(paymentItem103);
		}
		if (typeExists[3]) {
			cashItemView.addView(paymentItem104);
		}
		if (typeExists[4]) {
			cashItemView.addView(paymentItemOt);
		}
	}

	/**
	 * Clicks are routed by view id. The order_set_perf and service_add handlers are set only in
	 * bindOrder, and some status branches clear them again.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		case R.id.ll_save:
			showConfirmDialog("确认作废?");
			break;
		case R.id.select_member:
			// The detail response may not have arrived yet, so the member page opens only once an
			// order exists. The member bean carries only the member id.
			if (order == null) {
				break;
			}
			LeaguerExBean bean = new LeaguerExBean();
			bean.setId(order.getMemId());
			startActivity(new Intent(this, MemberDetailsActivity.class).putExtra("bean", bean));
			break;
		// The service list is sent as a Serializable extra; the result returns under the same key,
		// "order_service".
		case R.id.order_set_perf:
			startActivityForResult(new Intent(this, SetPerformanceActivity.class)
					.putExtra("order_service", (Serializable) order.getOrderService()), request_set_performance);
			break;
		case R.id.order_update:
			BeautyApplication.getInstance().trackEvent(PageType.Order_Details_Update, "");
			startActivityForResult(new Intent(this, OrderUpdateActivity.class).putExtra("order", order), request_update);
			break;
		case R.id.order_pay_select:
			checkOrder();
			break;
		case R.id.order_cancel:
			// Rebinds the current order, which resets the panels for its status.
			bindOrder(order);
			break;
		}
	}

	/**
	 * Hides the save panel and shows the editor panel.
	 */
	private void showEditor() {
		findViewById(R.id.order_view_save).setVisibility(View.GONE);
		findViewById(R.id.order_view_editor).setVisibility(View.VISIBLE);

	}

	/**
	 * The service performance section always stays visible; only its padding depends on whether
	 * any performance rows exist. Call it after setOrderServices so the child count is current.
	 */
	final void updatePerformanceVisibility() {
		findViewById(R.id.service_performance).setVisibility(View.VISIBLE);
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
		// Results are handled only when the child returns result code 1, and data must then be
		// non-null.
		if (resultCode == 1) {
			if (requestCode == request_cancel_service) {
				updateServiceList((List<DT_Order_Service>) data.getSerializableExtra("order_service"));
				updatePerformanceVisibility();
				updateTotal();
				UiHelper.fitListViewHeight(orderServiceList);

			} else if (requestCode == request_set_performance) {
				setOrderServices((List<DT_Order_Service>) data.getSerializableExtra("order_service"));
				updatePerformanceVisibility();
			} else if (requestCode == request_update) {
				// After an edit the whole screen is reloaded from the server, not updated locally.
				initViews();
				loadOrderDetail();
				updatePerformanceVisibility();
			}
		}
	}

	/**
	 * Replaces the order's service list and rebuilds every performance row from it. Only the first
	 * row hides its separator line.
	 */
	public void setOrderServices(List<DT_Order_Service> list) {
		performanceContainer.removeAllViews();
		order.setOrderService(list);
		for (int i = 0; i < list.size(); i++) {
			if (i == 0) {
				addPerformanceItem(list.get(i), true);
			} else {
				addPerformanceItem(list.get(i), false);
			}
		}

	}

	/**
	 * Stores the list in the order and refreshes the adapter. The boolean flag passed to
	 * setServices is true only for status "0".
	 */
	private void updateServiceList(List<DT_Order_Service> list) {
		Log.i("main", "服务数量" + list.size());
		order.setOrderService(list);
		if (order.getStatus().equals("0")) {
			serviceAdapter.setServices(list, true);
		} else {
			serviceAdapter.setServices(list, false);
		}
		UiHelper.fitListViewHeight(orderServiceList);
	}

	/**
	 * Builds one performance row for a service and adds it only if at least one employee entry has
	 * a non-empty id. When the service's pay unit price is null, the row still appears but gets no
	 * employee lines.
	 */
	@SuppressLint("InflateParams")
	private void addPerformanceItem(DT_Order_Service service, boolean ifFirst) {
		View item = inflater.inflate(R.layout.performance_item, performanceContainer, false);
		if (ifFirst) {
			item.findViewById(R.id.performance_item_line).setVisibility(View.GONE);
		}
		// Service code "1" shows the project name; any other code shows the goods name.
		if (service.getServiceCode().equals("1")) {
			((TextView) item.findViewById(R.id.service_name)).setText(service.getProjName());
		} else {
			((TextView) item.findViewById(R.id.service_name)).setText(service.getGoodName());
		}
		((TextView) item.findViewById(R.id.service_name_num)).setText("x" + service.getGoodsNum());
		LinearLayout view = (LinearLayout) item.findViewById(R.id.performance_item_type_view);
		Log.i("main", "实际支付单价" + service.getPayUnitPrice() + service.getUnitPrice());

		boolean exist = false;
		for (DT_Order_Service_Emp perf : service.getOrderSeviceEmp()) {
			if (!DataUtils.isEmpty(perf.getEmployeeId())) {
				exist = true;
				if (service.getPayUnitPrice() != null) {
				addEmployeePerformance(view, perf, service.getPayUnitPrice() * service.getGoodsNum());
				}
			}
		}

		if (exist) {
			performanceContainer.addView(item);
		}
	}

	/**
	 * Adds one employee line showing the work name, nickname, employee id and the entry's own
	 * amount rounded to one decimal.
	 */
	@SuppressLint("InflateParams")
	private void addEmployeePerformance(LinearLayout container, DT_Order_Service_Emp perf, double total) {
		View layout = inflater.inflate(R.layout.performance_item_set, null);
		((TextView) layout.findViewById(R.id.perf_name)).setText(perf.getWorkName());
		double points = perf.getWorkDed() * total;
		((TextView) layout.findViewById(R.id.perf_nickname)).setText(perf.getEmpNickName());
		((TextView) layout.findViewById(R.id.perf_job_no)).setText(perf.getEmpId());
		((TextView) layout.findViewById(R.id.perf_price)).setText(DataUtils.formatOneDecimal(perf.getAmount()));
		container.addView(layout);
	}

	/**
	 * Shows a progress dialog stored in loadingDialog and sends the order id to the check
	 * endpoint. PaymentStartCallback handles the reply and ActivityNetworkErrorListener handles
	 * failures.
	 */
	private void checkOrder() {
		loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "请稍等,正在检测订单...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(),
				"http://desktop.salon-backend.example/checkOrder/mt", new PaymentStartCallback(this),
				new ActivityNetworkErrorListener(), params);

	}

	/**
	 * Sends the shop id from preferences, or an empty string if none is stored, together with the
	 * order id; OrderInfoCallback receives the result.
	 */
	private void loadOrderDetail() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", "" + prefs.getString("shopId", ""));
		params.put("id", orderId);
		Log.i("main", "刷新会员参数" + params.toString());
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(),
				"http://desktop.salon-backend.example/get/ShopOrderDetail/mt", new OrderInfoCallback(this),
				new ActivityNetworkErrorListener(), params);
	}

	/**
	 * The parameter shadows the field, but updateServiceList, setOrderServices and updateTotal
	 * read the field, so both must refer to the same order. Status "0" is awaiting payment, "1"
	 * completed, "2" signed on account, "3" cancelled, and anything else, including "4", counts as
	 * voided.
	 */
	void bindOrder(final DT_Order order) {
		findViewById(R.id.service_add).setOnClickListener(this);
		findViewById(R.id.order_set_perf).setOnClickListener(this);
		orderNumber.setText(order.getOrderNo());
		Log.i("main", "订单状态" + order.getStatus());
		findViewById(R.id.tv_save).setBackgroundResource(R.drawable.icon_delete);
		// Set order status
		String orderStatus = order.getStatus();
		findViewById(R.id.order_pay_select).setVisibility(View.VISIBLE);
		// Awaiting payment: the save panel shows, and performance setting is disabled.
		if (orderStatus.equals("0")) {
			orderState.setText("待付款");
			findViewById(R.id.order_view_save).setVisibility(View.VISIBLE);
			findViewById(R.id.order_view_editor).setVisibility(View.GONE);
			findViewById(R.id.order_update_ou).setVisibility(View.GONE);
			findViewById(R.id.order_set_perf).setOnClickListener(null);
			findViewById(R.id.order_service_performance_im_img).setVisibility(View.GONE);
		} else if (orderStatus.equals("1")) {
			orderState.setText("已完成");
			fillPayments(order);
			findViewById(R.id.order_service_num).setVisibility(View.VISIBLE);
			findViewById(R.id.tv_save).setBackground(null);
			((TextView) findViewById(R.id.tv_save)).setText("");
			findViewById(R.id.ll_save).setOnClickListener(null);
			findViewById(R.id.order_update_ou).setVisibility(View.INVISIBLE);
			findViewById(R.id.order_view_save).setVisibility(View.VISIBLE);
			findViewById(R.id.order_pay_select).setVisibility(View.GONE);
			findViewById(R.id.order_view_editor).setVisibility(View.GONE);
			findViewById(R.id.order_set_perf).setOnClickListener(null);
			findViewById(R.id.order_total_credit_view).setVisibility(View.GONE);
			findViewById(R.id.order_service_performance_im_img).setVisibility(View.GONE);
			findViewById(R.id.order_total_view).setVisibility(View.VISIBLE);
			findViewById(R.id.order_view_save_top).setVisibility(View.GONE);
		} else if (orderStatus.equals("2")) {
			findViewById(R.id.order_service_num).setVisibility(View.VISIBLE);
			findViewById(R.id.order_view_save).setVisibility(View.VISIBLE);
			findViewById(R.id.order_view_editor).setVisibility(View.GONE);
			findViewById(R.id.order_update).setVisibility(View.GONE);
			findViewById(R.id.order_total_credit_view).setVisibility(View.VISIBLE);
			findViewById(R.id.order_total_view).setVisibility(View.GONE);
			findViewById(R.id.order_view_save_top).setVisibility(View.VISIBLE);
			orderState.setText("签单挂账");
			fillPayments(order);
		} else if (orderStatus.equals("3")) {
			orderState.setText("已取消");
			findViewById(R.id.order_update_ou).setVisibility(View.GONE);
			findViewById(R.id.order_view_save).setVisibility(View.GONE);
			findViewById(R.id.order_view_editor).setVisibility(View.GONE);
			findViewById(R.id.tv_save).setVisibility(View.GONE);
			findViewById(R.id.order_set_perf).setOnClickListener(null);
			findViewById(R.id.order_service_performance_im_img).setOnClickListener(null);

		} else {
			orderState.setText("已作废");
			findViewById(R.id.order_update_ou).setVisibility(View.GONE);
			findViewById(R.id.order_view_save).setVisibility(View.GONE);
			findViewById(R.id.order_view_editor).setVisibility(View.GONE);
			findViewById(R.id.tv_save).setVisibility(View.GONE);
			findViewById(R.id.order_set_perf).setOnClickListener(null);
			findViewById(R.id.order_service_performance_im_img).setOnClickListener(null);

		}
		// set member info
		if (order.getType().equals("1")) {
			// A type "1" order is a member order: phone and name show, and tapping opens the
			// member page. Any other type is a walk-in and hides them.
			memberType.setText("会员");
			memberPhone.setText(order.getMobile());
			memberName.setText(order.getName());
			findViewById(R.id.select_member).setOnClickListener(this);
			findViewById(R.id.select_member_img).setVisibility(View.VISIBLE);
			findViewById(R.id.member_phone_view).setVisibility(View.VISIBLE);
			findViewById(R.id.member_name_view).setVisibility(View.VISIBLE);
		} else {
			memberType.setText("散客");
			findViewById(R.id.select_member).setOnClickListener(null);
			findViewById(R.id.member_phone_view).setVisibility(View.GONE);
			findViewById(R.id.member_name_view).setVisibility(View.GONE);
			findViewById(R.id.select_member_img).setVisibility(View.GONE);
		}
		memberTime.setText(DateUtil.formatDate(order.getCreateDate()));
		// Fills the swipe list first, then rebuilds the performance rows, and only then counts
		// them for visibility and recomputes totals.
		updateServiceList(order.getOrderService());
		setOrderServices(order.getOrderService());
		updatePerformanceVisibility();
		updateTotal();
	}

	/**
	 * The amount shown is the caller's running sum for the group, formatted to two decimals, not
	 * this payment's own amount.
	 */
	private void bindPaymentItem(View item, DT_Order_PayAment payment, double amount) {
		((TextView) item.findViewById(R.id.payment_type)).setText("" + payment.getPayTypeName());
		((TextView) item.findViewById(R.id.payment_type_price)).setText("¥"
				+ DataUtils.formatTwoDecimals(amount));
		// Code 104 payments show a signature icon, and tapping the row opens
		// SignImageClickListener for that payment.
		if (payment.getPayTypeCode().equals("104")) {
			item.findViewById(R.id.sign_img).setVisibility(View.VISIBLE);
			item.setOnClickListener(new SignImageClickListener(this, payment));
		}
		/*
		 * 消费折扣
		 */
		if (payment.getPayTypeCode().equals("101")) {
			((TextView) item.findViewById(R.id.discount_number)).setVisibility(View.VISIBLE);
			// The card discount is shown times ten with one decimal and a suffix; for example,
			// 0.85 is shown as 8.5.
			if(!DataUtils.isEmpty(payment.getMemCardDis())){
				((TextView) item.findViewById(R.id.discount_number))
				.setText(DataUtils.formatOneDecimal(payment.getMemCardDis() * 10) + "折");
			}else{
				((TextView) item.findViewById(R.id.discount_number))
				.setText("无折扣");
			}

		}
		// Code 105, the same code updateTotal counts as credit, shows its amount in orange.
		if (payment.getPayTypeCode().equals("105")) {
			((TextView) item.findViewById(R.id.payment_type_price)).setTextColor(Color.parseColor("#ED7226"));
		}

	}

	private boolean canEdit() {
		return true;
	}

	/**
	 * Adds pay unit price times quantity for each service and skips services whose price is null.
	 * The result is rounded to cents; for example, 12.345 becomes Math.round(1234.5) = 1235, shown
	 * as 12.35.
	 */
	public void updateTotal() {
		double total = 0;
		for (DT_Order_Service orderService : order.getOrderService()) {
			if (orderService.getPayUnitPrice() == null) {
				continue;
			}
			double money = orderService.getPayUnitPrice();
			total = total + (money * orderService.getGoodsNum());
		}
		totalView.setText("￥" + Math.round(total * 100) / 100.0);
		double total_credit = 0;
		// The credit total sums only code 105 payments and is shown unrounded.
		for (DT_Order_PayAment payment : order.getOrderPayAment()) {
			if (payment.getPayTypeCode().equals("105")) {
				total_credit += payment.getPayAmount();
			}
		}

		((TextView) findViewById(R.id.order_total_credit)).setText("￥" + total_credit);
	}

	/**
	 * Index of the first service with this id, or -1; the same non-null id rule as
	 * findOrderService applies.
	 */
	public int indexOfService(String id) {
		for (int i = 0; i < order.getOrderService().size(); i++) {
			if (order.getOrderService().get(i).getServiceId().equals(id)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Converts dp to pixels using the display density and truncates; at density 2.0, 8 dp gives
	 * 16.
	 */
	private int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	/**
	 * Builds a two-button dialog whose confirm and cancel actions are handled by
	 * ConfirmDialogListener and CancelDialogListener.
	 */
	public void showConfirmDialog(String message) {
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setMessage(message);
		builder.setTitle("提示");
		builder.setPositiveButton("确定", new ConfirmDialogListener(this));
		builder.setNegativeButton("取消", new CancelDialogListener(this));
		builder.create().show();
	}

	/**
	 * Posts status "4" for this order, and bindOrder shows that status as voided. A progress
	 * dialog stays in loadingDialog while SimpleResponseCallback waits for the reply.
	 */
	final void voidOrder() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", "" + orderId);
		params.put("status", "4");
		loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "正在保存，请稍后...");
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(),
				"http://desktop.salon-backend.example/update/ShopOrderStatus/mt", new SimpleResponseCallback(this),
				new ActivityNetworkErrorListener(), params);
	}
}
