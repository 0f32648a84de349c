/*
 * Shows one order with its service and goods rows, lets staff edit those rows, and sends changes,
 * cancellation or checkout to the server. loadOrder fetches the order; bindOrder fills the header
 * and builds one row per entry, leaving services as the entry list, itemViews as the rows in
 * insertion order and loadedFlags as a snapshot of the flags. Rows added in edit mode come back
 * through onActivityResult. Removal only flags an entry "0" so stored indices stay valid, and
 * updateTotals sums the entries still active. Cancelling an edit rolls back to the snapshot;
 * saving posts the current list.
 */
package app.ui.subpage.order;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bean.DT_Order;
import app.bean.DT_Order_Service;
import app.bean.DT_Order_Service_Emp;
import app.bean.LeaguerExBean;
import app.bean.ShopGood;
import app.bean.ShopProjectBean;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.ui.subpage.member.ChooseGoodsActivity;
import app.ui.subpage.member.ChooseServiceActivity;
import app.ui.subpage.member.MemberDetailsActivity;
import app.util.DateUtil;
import app.util.EmptyCheckUtil;
import app.util.HttpUtil;
import app.util.JsonUtil;
import app.util.ToastUtil;
import app.view.AddAndSubView;
import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 订单管理
 */
public class OrderDetailsActivity extends BaseActivity {
	/**
	 * Obtained in init before initViews and loadOrder, because every row builder inflates through
	 * it.
	 */
	private LayoutInflater inflater;
	/**
	 * Service rows go into serviceContainer and goods rows into goodsContainer; paymentContainer
	 * gets one row per payment bucket from showPaymentSummary.
	 */
	private LinearLayout serviceContainer, goodsContainer, paymentContainer;
	private TextView serviceAmountText, goodsAmountText, orderNoText,
			statusText, createDateText, typeText, mobileText, memberNoText, totalText;
	/**
	 * Starts from the "editor" intent extra. It is switched by the update, cancel-update and save
	 * buttons and by checkout result 5, and every visibility method reads it.
	 */
	private boolean isEditing = false;
	/**
	 * status holds the loaded order's status string; the row builders and visibility methods
	 * compare it against "1" and "3".
	 */
	private String orderId = "", status = "";
	/**
	 * Row whose employee list is being changed; updateGoodEmployees and updateProjectEmployees
	 * locate its entry by this view's position in itemViews.
	 */
	View selectedView;
	List spareList;
	/**
	 * Every row view in the order it was created. removeItem does not take views out of this list,
	 * so positions here stay aligned with indices in services.
	 */
	List<View> itemViews;
	/**
	 * Rows built from the loaded order. clearViews leaves this list alone, so restoreItems can put
	 * the same views back after an edit is cancelled.
	 */
	private List<View> pendingViews;
	/**
	 * Flags of the loaded order's entries, in list order, as they were when the order was bound.
	 */
	private List<String> loadedFlags = new ArrayList<String>();
	/**
	 * Order whose entries restoreItems and updateButtonVisibility read and whose type and ids the
	 * checkout and member buttons use; saveOrder sends it.
	 */
	DT_Order order;
	/**
	 * One entry per row. Entries whose flag is "0" count as removed but stay in the list, so the
	 * index each listener captured still points at its own entry.
	 */
	List<DT_Order_Service> services = new ArrayList<DT_Order_Service>();

	/**
	 * Looks up the header and total views, creates fresh itemViews and pendingViews, and routes
	 * the add, update, cancel, save, checkout and member buttons to onClick. Re-running it for
	 * request code 5 empties both row lists before the order is loaded again.
	 */
	@SuppressLint("NewApi")
	void initViews(Intent intent) {
		pendingViews = new ArrayList<View>();
		serviceAmountText = (TextView) findViewById(R.id.order_details_service_amount);
		goodsAmountText = (TextView) findViewById(R.id.order_details_goods_amount);
		paymentContainer = (LinearLayout) findViewById(R.id.order_details_payment_container);
		serviceContainer = (LinearLayout) findViewById(R.id.order_details_service_container);
		goodsContainer = (LinearLayout) findViewById(R.id.order_details_goods_container);
		orderNoText = (TextView) findViewById(R.id.order_details_orderNo);
		statusText = (TextView) findViewById(R.id.order_details_status);
		createDateText = (TextView) findViewById(R.id.order_details_createDate);
		totalText = (TextView) findViewById(R.id.order_details_total);
		typeText = (TextView) findViewById(R.id.order_details_type);
		mobileText = (TextView) findViewById(R.id.order_details_mobile);
		memberNoText = (TextView) findViewById(R.id.order_details_memberNo);
		itemViews = new ArrayList<View>();
		this.findViewById(R.id.order_details_add_service).setOnClickListener(this);
		this.findViewById(R.id.order_details_add_good).setOnClickListener(this);
		this.findViewById(R.id.order_details_update).setOnClickListener(
				this);
		this.findViewById(R.id.order_details_cancel_update).setOnClickListener(
				this);
		this.findViewById(R.id.order_details_save).setOnClickListener(
				this);
		this.findViewById(R.id.order_details_affirm_account).setOnClickListener(
				this);
		this.findViewById(R.id.order_details_book_show_member).setOnClickListener(this);
	}

	/**
	 * Sets the look of a goods row: in edit mode the quantity stepper, delete and employee
	 * controls appear and the fixed count text hides; outside edit mode the reverse. For status
	 * "1" or "3" it also hides the page's edit and again_throw buttons whatever the mode.
	 */
	private void applyEditMode(View view) {
		Log.i("main", "添加产品消失");
		if (isEditing) {
			view.findViewById(R.id.irregular_add_good_spare_quantity)
					.setVisibility(View.VISIBLE);
			view.findViewById(R.id.irregular_add_good_spare_num).setVisibility(
					View.GONE);
			view.findViewById(R.id.irregular_add_good_spare_Del_button)
					.setVisibility(View.VISIBLE);
			view.findViewById(R.id.irregular_add_good_spare_employee)
					.setVisibility(View.VISIBLE);
		} else {
			view.findViewById(R.id.irregular_add_good_spare_quantity)
					.setVisibility(View.GONE);
			view.findViewById(R.id.irregular_add_good_spare_num).setVisibility(
					View.VISIBLE);
			view.findViewById(R.id.irregular_add_good_spare_Del_button)
					.setVisibility(View.GONE);
			view.findViewById(R.id.irregular_add_good_spare_employee)
					.setVisibility(View.GONE);
		}
		if (this.status.equals("1") || status.equals("3")) {
			this.findViewById(R.id.order_details_edit).setVisibility(View.GONE);
			this.findViewById(R.id.order_details_again_throw).setVisibility(
					View.GONE);
		}
	}

	/**
	 * Fills one payment row with the entry's pay type name and the running sum passed in as abc.
	 * Code "104" shows a touch marker and makes the row clickable through PayItemClickListener.
	 * Code "101" shows the member discount: memDis is multiplied by ten before formatting, so 0.85
	 * reaches formatDiscount as 8.5 and gets "折" appended; an empty value shows "无折扣".
	 */
	private void showPayType(View view, DT_Order_Service service, double abc) {
		((TextView) view.findViewById(R.id.payitem_payway)).setText(""
				+ service.getPayTypeName());
		((TextView) view.findViewById(R.id.payitem_amount)).setText("¥"
				+ EmptyCheckUtil.formatMoney(abc));
		if (service.getPayTypeCode().equals("104"))
		{
			view.findViewById(R.id.payitem_touch).setVisibility(View.VISIBLE);
			view.setOnClickListener(new PayItemClickListener(this, service));
		}
		if (service.getPayTypeCode().equals("101"))
		{
			((TextView) view.findViewById(R.id.payitem_discount))
					.setVisibility(View.VISIBLE);
			if (!EmptyCheckUtil.isEmpty(service.getMemDis())) {
				((TextView) view.findViewById(R.id.payitem_discount))
						.setText(EmptyCheckUtil.formatDiscount(service
								.getMemDis() * 10) + "折");
			} else {
				((TextView) view.findViewById(R.id.payitem_discount))
						.setText("无折扣");
			}
		}
	}

	/**
	 * Attaches the current services list to the order before it is turned into JSON, so entries
	 * flagged "0" are sent along with the active ones. SaveOrderSuccessListener handles the reply;
	 * the progress dialog is kept in loadingDialog.
	 */
	private void saveOrder(DT_Order order) {
		order.setOrderService(this.services);
		loadingDialog = ProgressDialog.show(this, "", "正在保存，请稍后...");
		HttpUtil.post(BeautyApplication.getInstance().getRequestQueue(),
				"http://desktop.salon.example/update/ShopOrder/mt",
				new SaveOrderSuccessListener(OrderDetailsActivity.this),
				new ActivityNetworkErrorListener(),
				JsonUtil.toJson(order), "application/json");
	}

	/**
	 * Builds a service row for an entry from the loaded order. The ID text "1" is how
	 * refreshEditState and restoreItems tell service rows from goods rows.
	 */
	private void addServiceView(DT_Order_Service service) {
		services.add(service);
		final View view = inflater.inflate(
				R.layout.app_order_details_service_item, null);
		((TextView) view.findViewById(R.id.irregular_add_service_spare_ID))
				.setText("1");
		((TextView) view.findViewById(R.id.irregular_add_service_spare_name))
				.setText(service.getProjName() + "");
		// A completed order shows what was paid; any other status shows the entry's amount.
		if (this.status.equals("1")) {
			((TextView) view.findViewById(R.id.irregular_add_service_spare_psd))
					.setText("¥" + EmptyCheckUtil.formatMoney(service.getPayAmount()));
		} else {
			((TextView) view.findViewById(R.id.irregular_add_service_spare_psd))
					.setText("¥" + EmptyCheckUtil.formatMoney(service.getAmount()));
		}
		// Joins employee ids with "/" after the label, so ids 7 and 9 give "服务员工:7/9". With no
		// employees the description hides and the add-employee button shows instead.
		List<DT_Order_Service_Emp> DT_Order_Service_Emp = service
				.getOrderSeviceEmp();
		StringBuilder sb = new StringBuilder();
		sb.append("服务员工:");
		if (DT_Order_Service_Emp != null && DT_Order_Service_Emp.size() > 0) {
			for (int i = 0; i < DT_Order_Service_Emp.size(); i++) {
				DT_Order_Service_Emp emp = DT_Order_Service_Emp.get(i);
				sb.append(emp.getEmpId());
				if (DT_Order_Service_Emp.size() > 1
						&& i < DT_Order_Service_Emp.size() - 1) {
					sb.append("/");
				}
			}
		}
		if (DT_Order_Service_Emp == null || DT_Order_Service_Emp.size() == 0) {
			view.findViewById(
					R.id.irregular_add_service_spare_Can_description)
					.setVisibility(View.GONE);
			view.findViewById(R.id.irregular_add_service_spare_button)
					.setVisibility(View.VISIBLE);
		} else {
			view.findViewById(R.id.irregular_add_service_spare_button)
					.setVisibility(View.GONE);
			view.findViewById(
					R.id.irregular_add_service_spare_Can_description)
					.setVisibility(View.VISIBLE);
			((TextView) view
					.findViewById(R.id.irregular_add_service_spare_Can_description))
					.setText(sb.toString() + "");
		}
		// updateTotals multiplies amount by goodsNum, so a missing count is set to 1 here.
		if (service.getGoodsNum() == null) {
			service.setGoodsNum(1);
		}
		// Index of this entry in services, fixed at creation; RemoveServiceListener passes it on
		// to removeItem.
		final int index = services.size() - 1;
		view.setTag(this.itemViews.size());
		view.findViewById(R.id.irregular_add_service_spare_Del_button)
				.setVisibility(View.VISIBLE);
		view.findViewById(R.id.irregular_add_service_spare_Del_button)
				.setOnClickListener(
						new RemoveServiceListener(OrderDetailsActivity.this,
								view, service, index));
		// Both buttons are hidden here, and applyItemEditMode below decides their final state from
		// the edit mode and whether the description is showing.
		view.findViewById(R.id.irregular_add_service_spare_button).setVisibility(View.GONE);
		view.findViewById(R.id.irregular_add_service_spare_Del_button).setVisibility(View.GONE);
		// Only the service id is copied into the bean, which is enough for updateProjectEmployees
		// to match the entry by serviceId.
		ShopProjectBean bean = new ShopProjectBean();
		bean.setId(service.getServiceId());
		view.findViewById(R.id.irregular_add_service_spare_button)
				.setOnClickListener(
						new ChooseServiceEmpListener(
								OrderDetailsActivity.this, view, service,
								bean));
		view.findViewById(
				R.id.irregular_add_service_spare_employee).setOnClickListener(
				new ChooseServiceEmpListener(OrderDetailsActivity.this, view, service, bean));
		applyItemEditMode(view);
		serviceContainer.addView(view);
		itemViews.add(view);
		this.pendingViews.add(view);
	}

	/**
	 * Adds a goods row chosen in ChooseGoodsActivity, together with a new entry: count 1, amount
	 * and unit price equal to the good's price, serviceCode "2" and flag "1". The stepper's
	 * NumChangeListener gets the row's position in itemViews, and RemoveGoodListener gets the
	 * entry's index in services.
	 */
	private void addGoodView(final ShopGood good, List<DT_Order_Service_Emp> list) {
		View view = inflater
				.inflate(R.layout.app_order_details_goods_item, null);
		((TextView) view.findViewById(R.id.irregular_add_service_spare_ID))
				.setText("2");
		((TextView) view.findViewById(R.id.irregular_add_good_spare_name))
				.setText(good.getGoodName() + "");
		((TextView) view.findViewById(R.id.irregular_add_good_spare_psd))
				.setText("¥" + good.getGoodPrice());
		((TextView) view.findViewById(R.id.irregular_add_good_spare_num))
				.setText("1");// 默认一件
		view.findViewById(R.id.irregular_add_good_spare_num).setVisibility(
				View.GONE);
		view.findViewById(R.id.irregular_add_good_spare_button).setVisibility(
				View.VISIBLE);
		view.findViewById(R.id.irregular_add_good_spare_button)
				.setOnClickListener(
						new ChooseGoodEmpListener(OrderDetailsActivity.this,
								view, list , good));
		view.findViewById(R.id.irregular_add_good_spare_employee)
				.setOnClickListener(
						new ChooseGoodEmpListener(OrderDetailsActivity.this, view, 
								list , good));
		DT_Order_Service DT_Order_Service = new DT_Order_Service();
		DT_Order_Service.setGoodsNum(1);
		DT_Order_Service.setAmount(good.getGoodPrice() * 1d);// 单价*件数
		DT_Order_Service.setUnitPrice(good.getGoodPrice());
		DT_Order_Service.setGoodName(good.getGoodName());
		DT_Order_Service.setServiceId(good.getId());
		DT_Order_Service.setServiceCode("2");
		DT_Order_Service.setFlag("1");
		DT_Order_Service.setOrderSeviceEmp(list);
		services.add(DT_Order_Service);// 加入一个 1件的单位
		// Position the row will take in itemViews, read before the view is added.
		final int position = this.itemViews.size();// 当前view总数
		AddAndSubView addsub = (AddAndSubView) view
				.findViewById(R.id.irregular_add_good_spare_quantity);// 第一次加入的时候件数默认是1
		addsub.setBackgroundResource(R.drawable.bg_input_text_boder);
		addsub.setNum(1);
		addsub.setOnNumChangeListener(new NumChangeListener(OrderDetailsActivity.this, DT_Order_Service, position));
		view.setTag(this.itemViews.size());// tag是实际view总和
		this.goodsContainer.addView(view);
		this.itemViews.add(view);
		// posB is the view's position in itemViews and is used here as an index into services, so
		// it names the new entry only while both lists have the same length.
		int posB = Integer.parseInt(view.getTag().toString());
		int aa = services.size() - 1;// 重新计算下服务表的index
		services.get(posB).setOrderSeviceEmp(list);
		view.findViewById(R.id.irregular_add_good_spare_Del_button)
				.setOnClickListener(
						new RemoveGoodListener(OrderDetailsActivity.this, view, DT_Order_Service, aa));
		// Starts from the layout's own description text and adds the label only if it is missing,
		// then appends ids joined by "/".
		StringBuilder GoodsE = new StringBuilder(((TextView) view.findViewById(R.id.irregular_add_good_spare_Can_description)).getText().toString());
		if(GoodsE.indexOf("服务员工")==-1){
			GoodsE.append("服务员工:");
		}
		for(int i=0;i<list.size();i++)
		{
			GoodsE.append(list.get(i).getEmpId());
			if (list.size() > 1&& i < list.size() - 1) {
				GoodsE.append("/");
			}
		}
		((TextView) view.findViewById(R.id.irregular_add_good_spare_Can_description))
				.setText(GoodsE.toString());
		// With at least one employee, the description and the employee control show and the
		// add-employee button hides; an empty list shows only the button.
		if (list.size() > 0) {
			view.findViewById(R.id.irregular_add_good_spare_employee)
					.setVisibility(View.VISIBLE);
			view.findViewById(R.id.irregular_add_good_spare_button)
					.setVisibility(View.GONE);
			view.findViewById(R.id.irregular_add_good_spare_Can_description)
					.setVisibility(View.VISIBLE);
		}else{
			view.findViewById(R.id.irregular_add_good_spare_employee)
			.setVisibility(View.GONE);
			view.findViewById(R.id.irregular_add_good_spare_button)
					.setVisibility(View.VISIBLE);
			view.findViewById(R.id.irregular_add_good_spare_Can_description)
					.setVisibility(View.GONE);
		}
	}

	/**
	 * Adds a service row chosen in ChooseServiceActivity, together with a new entry: amount equal
	 * to the project price, serviceCode "1", flag "1", count 1. The delete and employee listeners
	 * work the same way as for goods rows.
	 */
	private void addProjectView(ShopProjectBean bean, List<DT_Order_Service_Emp> empList) {
		View view = inflater.inflate(R.layout.app_order_details_service_item,
				null);
		((TextView) view.findViewById(R.id.irregular_add_service_spare_ID))
				.setText("1");
		((TextView) view.findViewById(R.id.irregular_add_service_spare_name))
				.setText(bean.getProjName() + "");
		((TextView) view.findViewById(R.id.irregular_add_service_spare_psd))
				.setText("¥" + bean.getProjPrice());
		view.findViewById(R.id.irregular_add_service_spare_Del_button).setVisibility(
				View.VISIBLE);
		view.findViewById(R.id.irregular_add_service_spare_button).setVisibility(
				View.VISIBLE);
		view.setTag(this.itemViews.size());
		view.findViewById(R.id.irregular_add_service_spare_button).setOnClickListener(new ChooseProjectEmpListener(OrderDetailsActivity.this, view, empList, bean));
		view.findViewById(R.id.irregular_add_service_spare_employee).setOnClickListener(new ChooseProjectEmpListener(OrderDetailsActivity.this, view, empList, bean));
		// The tag is the row's position in itemViews, and services.get(position) below relies on
		// services having the same length as itemViews before this add.
		int position = Integer.parseInt(view.getTag().toString());
		DT_Order_Service DT_Order_Service = new DT_Order_Service();
		DT_Order_Service.setAmount(bean.getProjPrice());
		DT_Order_Service.setProjName(bean.getProjName());
		DT_Order_Service.setServiceId(bean.getId());
		DT_Order_Service.setServiceCode("1");
		DT_Order_Service.setFlag("1");
		DT_Order_Service.setGoodsNum(1);//默认就是1
		services.add(DT_Order_Service);// 加入
		services.get(position).setOrderSeviceEmp(empList);
		services.get(position).setAmount(bean.getProjPrice());// 设置单价[和项目价钱一样的]
		final int index = services.size() - 1;
		this.serviceContainer.addView(view);
		this.itemViews.add(view);
		view.findViewById(R.id.irregular_add_service_spare_Del_button).setOnClickListener(new RemoveServiceListener(OrderDetailsActivity.this, view, DT_Order_Service, index));
		StringBuilder ServiceE =new StringBuilder(((TextView) view
				.findViewById(R.id.irregular_add_service_spare_Can_description))
				.getText().toString());
		if(ServiceE.indexOf("服务员工")==-1){
			ServiceE.append("服务员工:");
		}
		// empList may be null here, but the size check further down reads it without this guard.
		if (empList != null) {
			for (int i = 0; i < empList.size(); i++) {
				ServiceE.append(empList.get(i).getEmpId());
				if (empList.size() > 1 && i < empList.size() - 1) {
					ServiceE.append("/");
				}
			}
		}
		((TextView) view
				.findViewById(R.id.irregular_add_service_spare_Can_description))
				.setText(ServiceE.toString());
		if (empList.size() > 0) {
			view.findViewById(R.id.irregular_add_service_spare_employee)
					.setVisibility(View.VISIBLE);
			view.findViewById(R.id.irregular_add_service_spare_button)
					.setVisibility(View.GONE);
			view.findViewById(
					R.id.irregular_add_service_spare_Can_description)
					.setVisibility(View.VISIBLE);
		} else {
			view.findViewById(R.id.irregular_add_service_spare_employee)
					.setVisibility(View.GONE);
			view.findViewById(R.id.irregular_add_service_spare_button)
					.setVisibility(View.VISIBLE);
			view.findViewById(
					R.id.irregular_add_service_spare_Can_description)
					.setVisibility(View.GONE);
		}
	}

	/**
	 * Groups the entries into five buckets by pay type code ("101" to "104", then everything
	 * else). Each bucket has one row view and a running sum, and showPayType rewrites that row
	 * after every entry, so the row ends up showing the total. For example, two "102" entries
	 * paying 50 and 30 give one row showing 80. Only buckets that got an entry are added, always
	 * in the same order.
	 */
	private void showPaymentSummary(List<DT_Order_Service> list) {
		boolean[] payTypes = new boolean[5];
		View pay_1 = inflater.inflate(R.layout.app_order_details_pay_item,
				null);
		View pay_2 = inflater.inflate(R.layout.app_order_details_pay_item,
				null);
		View pay_3 = inflater.inflate(R.layout.app_order_details_pay_item,
				null);
		View pay_4 = inflater.inflate(R.layout.app_order_details_pay_item,
				null);
		View pay_5 = inflater.inflate(R.layout.app_order_details_pay_item,
				null);
		double pay_1_N = 0, pay_2_N = 0, pay_3_N = 0, pay_4_N = 0, pay_5_N = 0;
		for (DT_Order_Service service : list) {
			Log.i("main", "支付方式" + service.getPayTypeCode());
			if (service.getPayTypeCode().equals("101")) {
				pay_1_N += service.getPayAmount();
				showPayType(pay_1, service, pay_1_N);
				payTypes[0] = true;
			} else if (service.getPayTypeCode().equals("102")) {
				pay_2_N += service.getPayAmount();
				showPayType(pay_2, service, pay_2_N);
				payTypes[1] = true;
			} else if (service.getPayTypeCode().equals("103")) {
				pay_3_N += service.getPayAmount();
				showPayType(pay_3, service, pay_3_N);
				payTypes[2] = true;
			} else if (service.getPayTypeCode().equals("104")) {
				pay_4_N += service.getPayAmount();
				showPayType(pay_4, service, pay_4_N);
				payTypes[3] = true;
			} else {
				pay_5_N += service.getPayAmount();
				showPayType(pay_5, service, pay_5_N);
				payTypes[4] = true;
			}
		}
		if (payTypes[0]) {
			paymentContainer.addView(pay_1);
		}
		if (payTypes[1])
			paymentContainer.addView(pay_2);
		if (payTypes[2])
			paymentContainer.addView(pay_3);
		if (payTypes[3])
			paymentContainer.addView(pay_4);
		if (payTypes[4])
			paymentContainer.addView(pay_5);
	}

	// 选择完毕后的更新
	private void updateGoodEmployees(List<DT_Order_Service_Emp> list, ShopGood good) {
		Integer.parseInt(selectedView.getTag().toString());
		for (int i = 0; i < services.size(); i++) {
			if (i == itemViews.indexOf(selectedView)
					&& good.getId().equals(services.get(i).getServiceId())) {
				services.get(i).setOrderSeviceEmp(list);
			}
		}
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("服务员工：");
		for (int i = 0; i < list.size(); i++) {
			DT_Order_Service_Emp emp = list.get(i);
			stringBuilder.append(emp.getEmpId());
			if (list.size() > 1 && i < list.size() - 1) {
				stringBuilder.append("/");
			}
		}
		((TextView) selectedView.findViewById(R.id.irregular_add_good_spare_Can_description))
				.setText(stringBuilder.toString());
		selectedView
				.findViewById(R.id.irregular_add_good_spare_Can_description)
				.setVisibility(View.VISIBLE);
		selectedView.findViewById(R.id.irregular_add_good_spare_employee)
				.setVisibility(View.VISIBLE);
		selectedView.findViewById(R.id.irregular_add_good_spare_button)
				.setVisibility(View.GONE);
	}

	/**
	 * The service-row version of updateGoodEmployees, called for request code 3. The entry must
	 * sit at the selected view's position in itemViews and carry the bean's id.
	 */
	private void updateProjectEmployees(List<DT_Order_Service_Emp> list, ShopProjectBean bean) {
		Integer.parseInt(selectedView.getTag().toString());
		for (int i = 0; i < services.size(); i++) {
			if (i == itemViews.indexOf(selectedView)
					&& bean.getId().equals(services.get(i).getServiceId())) {
				services.get(i).setOrderSeviceEmp(list);
			}
		}
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("服务员工：");
		for (int i = 0; i < list.size(); i++) {
			DT_Order_Service_Emp emp = list.get(i);
			stringBuilder.append(emp.getEmpId());
			if (list.size() > 1 && i < list.size() - 1) {
				stringBuilder.append("/");
			}
		}
		((TextView) selectedView
				.findViewById(R.id.irregular_add_service_spare_Can_description))
				.setText(stringBuilder.toString());
		selectedView
				.findViewById(R.id.irregular_add_service_spare_Can_description)
				.setVisibility(View.VISIBLE);
		selectedView
				.findViewById(R.id.irregular_add_service_spare_employee)
				.setVisibility(View.VISIBLE);
		selectedView.findViewById(R.id.irregular_add_service_spare_button)
				.setVisibility(View.GONE);
	}

	/**
	 * Service-row counterpart of applyEditMode. In edit mode the add-employee button shows only
	 * while the employee description is hidden, so a row never offers both. Outside edit mode the
	 * employee and delete controls hide.
	 */
	private void applyItemEditMode(View view) {
		if (isEditing) {
			if(view.findViewById(R.id.irregular_add_service_spare_Can_description).getVisibility()==View.VISIBLE)
			{
				view.findViewById(R.id.irregular_add_service_spare_button).setVisibility(View.GONE);
			}
			else
			{
				view.findViewById(R.id.irregular_add_service_spare_button).setVisibility(View.VISIBLE);
			}
			view.findViewById(
					R.id.irregular_add_service_spare_employee)
					.setVisibility(View.VISIBLE);
			view.findViewById(R.id.irregular_add_service_spare_Del_button)
					.setVisibility(View.VISIBLE);
		} else {
			view.findViewById(
					R.id.irregular_add_service_spare_employee)
					.setVisibility(View.GONE);
			view.findViewById(R.id.irregular_add_service_spare_Del_button)
					.setVisibility(View.GONE);
		}
		if (status.equals("1") || status.equals("3")) {
			findViewById(R.id.order_details_edit).setVisibility(View.GONE);
			findViewById(R.id.order_details_again_throw)
					.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills the header from the response, builds a row for every entry, then records loadedFlags
	 * from the final services list. Status "1" hides the edit controls, takes the void listener
	 * off menu_back_img and shows the payment summary and paid total. Any status other than "0",
	 * "1" or "2" is shown with the cancelled label.
	 */
	@SuppressLint("NewApi")
	void bindOrder(DT_Order result) {
		if (result != null) {
			findViewById(R.id.menu_back_text).setBackgroundResource(
					R.drawable.square_red_color);
			this.status = result.getStatus();
			if (status.equals("0")) {
				statusText.setText("待付款");
			} else if (status.equals("1")) {
				statusText.setText("已完成");
				findViewById(R.id.menu_back_text).setBackground(null);
				((TextView) findViewById(R.id.menu_back_text)).setText("");
				findViewById(R.id.menu_back_img).setOnClickListener(null);
				findViewById(R.id.order_details_edit).setVisibility(
						View.GONE);
				findViewById(R.id.order_details_again_throw).setVisibility(
						View.GONE);
			} else if (status.equals("2")) {
				statusText.setText("签单挂账");
			} else {
				statusText.setText("已取消");
				findViewById(R.id.order_details_edit).setVisibility(
						View.GONE);
				findViewById(R.id.order_details_again_throw).setVisibility(
						View.GONE);
				findViewById(R.id.menu_back_text).setVisibility(View.GONE);
			}
			orderNoText.setText("" + result.getOrderNo());
			createDateText.setText("" + DateUtil.formatDate(result.getCreateDate()));
			if (result.getType().equals("1")) {
				typeText.setText("会员");
				mobileText.setText("" + result.getMobile());
				findViewById(R.id.order_details_book_show_member).setVisibility(View.VISIBLE);
				// An empty member number hides only its title; the number view is still set, to
				// the text of whatever getMemNo returns.
				if (EmptyCheckUtil.isEmpty(result.getMemNo())) {
					findViewById(R.id.order_details_memberNo_title).setVisibility(View.GONE);
				}
				memberNoText.setText("" + result.getMemNo());
			} else {
				typeText.setText("散客");
				findViewById(R.id.order_details_mobile_title).setVisibility(
						View.GONE);
			}
			if (result.getOrderService() != null) {
				int goodsIndex = 0, serviceIndex = 0;
				for (DT_Order_Service service : result.getOrderService()) {
					if (service.getServiceCode().equals("1")) {
						serviceIndex++;
						addServiceView(service);
					} else {
						goodsIndex++;
						restoreGoodView(service);
					}
				}
			}
			// The row builders appended every entry to services, so the list is replaced with the
			// order's own list; from here on services is the same list as
			// result.getOrderService().
			if (result.getOrderService() != null) {
				services = result.getOrderService();//index重新安排了
			}
			loadedFlags = new ArrayList<String>();
			for (DT_Order_Service loaded : services) {
				loadedFlags.add(loaded.getFlag());
			}
			// For a completed order the total shows the paid amount, and updateTotals(false) below
			// refreshes only the service and goods subtotals so that total is not overwritten.
			if (this.status.equals("1")) {
				this.findViewById(R.id.order_details_payment).setVisibility(
						View.VISIBLE);
				showPaymentSummary(services);
				totalText.setText("¥" + EmptyCheckUtil.formatMoney(result.getPayAmount()));
			} else {
				updateTotals(true);
			}
			updateTotals(false);
			refreshEditState();
		}
	}

	/**
	 * Builds a goods row for an entry from the loaded order, with its stored amount and count. The
	 * delete button starts hidden, and applyEditMode later sets the final state of the delete,
	 * stepper and employee controls.
	 */
	private void restoreGoodView(final DT_Order_Service service) {
		services.add(service);
		View view = inflater
				.inflate(R.layout.app_order_details_goods_item, null);
		((TextView) view.findViewById(R.id.irregular_add_service_spare_ID))
				.setText("2");
		((TextView) view.findViewById(R.id.irregular_add_good_spare_name))
				.setText(service.getGoodName() + "");
		((TextView) view.findViewById(R.id.irregular_add_good_spare_psd))
				.setText("¥" + EmptyCheckUtil.formatMoney(service.getAmount()));
		((TextView) view.findViewById(R.id.irregular_add_good_spare_num))
				.setText(service.getGoodsNum() + "");// 件数
		view.findViewById(R.id.irregular_add_good_spare_Del_button)
				.setVisibility(View.GONE);
		// The entry's index in services. It is passed to NumChangeListener and RemoveGoodListener,
		// while the tag gets services.size(), which is one larger.
		int index = services.size() - 1;
		view.setTag(services.size());
		AddAndSubView addsub = (AddAndSubView) view
				.findViewById(R.id.irregular_add_good_spare_quantity);// 因为原来就有数据
		addsub.setBackgroundResource(R.drawable.bg_input_text_boder);
		addsub.setNum(service.getGoodsNum());
		addsub.setOnNumChangeListener(new NumChangeListener(OrderDetailsActivity.this, service, index));
		view.findViewById(R.id.irregular_add_good_spare_Del_button)
				.setOnClickListener(
						new RemoveGoodListener(
								OrderDetailsActivity.this, view, service, index));
		List<DT_Order_Service_Emp> DT_Order_Service_Emp = service
				.getOrderSeviceEmp();
		StringBuilder sb = new StringBuilder();
		sb.append("服务员工:");
		if (DT_Order_Service_Emp != null) {
			for (int i = 0; i < DT_Order_Service_Emp.size(); i++) {
				DT_Order_Service_Emp emp = DT_Order_Service_Emp.get(i);
				sb.append(emp.getEmpId());
				if (DT_Order_Service_Emp.size() > 1
						&& i < DT_Order_Service_Emp.size() - 1) {
					sb.append("/");
				}
			}
		}
		if (DT_Order_Service_Emp == null || DT_Order_Service_Emp.size() == 0) {
			view.findViewById(R.id.irregular_add_good_spare_button)
					.setVisibility(View.VISIBLE);
			view.findViewById(R.id.irregular_add_good_spare_Can_description)
					.setVisibility(View.GONE);
		} else {
			view.findViewById(R.id.irregular_add_good_spare_Can_description)
					.setVisibility(View.VISIBLE);
			view.findViewById(R.id.irregular_add_good_spare_button)
					.setVisibility(View.GONE);
			((TextView) view
					.findViewById(R.id.irregular_add_good_spare_Can_description))
					.setText(sb.toString() + "");
		}
		// A ShopGood carrying only the entry's serviceId, so updateGoodEmployees can match the
		// entry by id.
		ShopGood good = new ShopGood();
		good.setId(service.getServiceId());
		view.findViewById(R.id.irregular_add_good_spare_button).setOnClickListener(new ChooseRestoredGoodEmpListener(OrderDetailsActivity.this, view, service, good));
		view.findViewById(R.id.irregular_add_good_spare_employee).setOnClickListener(new ChooseRestoredGoodEmpListener(OrderDetailsActivity.this, view, service, good));
		applyEditMode(view);
		goodsContainer.addView(view);
		itemViews.add(view);
		this.pendingViews.add(view);
	}

	/**
	 * Both menu_back and menu_back_img are sent to onClick: the first finishes the page and the
	 * second asks to void the order.
	 */
	private void setupHeader(String titleStr) {
		this.findViewById(R.id.menu_back).setOnClickListener(this);
		((TextView) this.findViewById(R.id.menu_back_desc)).setText(""
				+ titleStr);
		((TextView) this.findViewById(R.id.menu_back_text)).setText("");
		this.findViewById(R.id.menu_back_img).setOnClickListener(this);

	}

	/**
	 * Only detaches the rows; itemViews, pendingViews and services are left unchanged for
	 * restoreItems.
	 */
	void clearViews() {
		serviceContainer.removeAllViews();
		goodsContainer.removeAllViews();
	}

	/**
	 * Undoes an edit. Every row from the loaded order is put back (service or goods container by
	 * its ID text), including rows that were removed. Entries appended since loading are trimmed
	 * off, and each remaining flag is reset from loadedFlags. For example, with 3 loaded entries,
	 * one new good and one removal, services goes back to 3 entries with their original flags.
	 */
	private void restoreItems() {
		for (View view : this.pendingViews) {
			if (((TextView) view.findViewById(R.id.irregular_add_service_spare_ID))
					.getText().toString().equals("1")) {
				serviceContainer.addView(view);
			} else {
				goodsContainer.addView(view);
			}
		}
		// Reads the list from the order field; it must hold the entries recorded in loadedFlags,
		// otherwise the flag loop below can run past the end.
		services = this.order.getOrderService();//index重新安排了
		while (services.size() > loadedFlags.size()) {
			services.remove(services.size() - 1);
		}
		for (int i = 0; i < loadedFlags.size(); i++) {
			services.get(i).setFlag(loadedFlags.get(i));
		}
		// Drops the views appended since loading, assuming pendingViews holds the first rows of
		// itemViews in the same order.
		while (itemViews.size() > pendingViews.size()) {
			itemViews.remove(itemViews.size() - 1);
		}
		updateTotals(true);
	}

	/**
	 * Sets the bottom buttons first, then switches between the edit toolbar (add buttons and
	 * again_throw) and the edit button. Each row is then restyled by its ID text: "1" rows go
	 * through applyItemEditMode and all other rows through applyEditMode.
	 */
	private void refreshEditState() {
		updateButtonVisibility();
		if (isEditing) {
			findViewById(R.id.order_details_edit).setVisibility(View.GONE);
			findViewById(R.id.order_details_add_good).setVisibility(
					View.VISIBLE);
			findViewById(R.id.order_details_add_service).setVisibility(
					View.VISIBLE);
			findViewById(R.id.order_details_again_throw).setVisibility(
					View.VISIBLE);
		} else {
			findViewById(R.id.order_details_add_good)
					.setVisibility(View.GONE);
			findViewById(R.id.order_details_edit).setVisibility(View.VISIBLE);
			findViewById(R.id.order_details_again_throw).setVisibility(
					View.GONE);
			findViewById(R.id.order_details_add_service).setVisibility(
					View.GONE);
		}
		for (View view : itemViews) {
			TextView indexView = (TextView) view
					.findViewById(R.id.irregular_add_service_spare_ID);
			if (indexView.getText().toString().equals("1")) {
				applyItemEditMode(view);
			} else {
				applyEditMode(view);
			}

		}
	}

	/**
	 * Sends the shop code from preferences and the order id as query parameters;
	 * LoadOrderSuccessListener handles the reply.
	 */
	void loadOrder() {

		Map<String, String> param = new HashMap<String, String>();
		param.put("shopSerial", "" + prefs.getString("shopId", "")); // 店铺代码
		param.put("id", orderId);// 订单id
		Log.i("main", "刷新会员参数" + param.toString());
		HttpUtil.get(BeautyApplication.getInstance().getRequestQueue(),
				"http://desktop.salon.example/get/ShopOrderDetail/mt",
				new LoadOrderSuccessListener(OrderDetailsActivity.this),
				new ActivityNetworkErrorListener(), param);
	}

	/**
	 * Asks the server to set this order's status to "3". bindOrder shows that status with the
	 * cancelled label and applyEditMode hides the edit buttons for it.
	 */
	final void cancelOrder() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("id", "" + orderId); // 订单ID
		param.put("status", "3");// 取消订单状态
		loadingDialog = ProgressDialog.show(this, "", "正在保存，请稍后...");
		HttpUtil.get(BeautyApplication.getInstance().getRequestQueue(),
				"http://desktop.salon.example/update/ShopOrderStatus/mt",
				new CancelOrderSuccessListener(OrderDetailsActivity.this),
				new ActivityNetworkErrorListener(), param);
	}

	/**
	 * The inflater has to be ready before initViews and loadOrder, because the rows are inflated
	 * when the order response is bound.
	 */
	@Override
	protected void init() {
		orderId = this.getIntent().getStringExtra("id");
		setContentView(R.layout.app_order_details);
		isEditing = this.getIntent().getBooleanExtra("editor", false);
		setupHeader("水单详情");
		this.inflater = getLayoutInflater();
		initViews(this.getIntent());
		loadOrder();
		fetchImageUrl(2);
	}

	/**
	 * Confirm goes to CancelOrderDialogListener and dismiss goes to CancelDialogListener. onClick
	 * opens this dialog from menu_back_img.
	 */
	public void showConfirmDialog(String text) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(text);
		builder.setTitle("提示");
		builder.setPositiveButton("确定", new CancelOrderDialogListener(this));
		builder.setNegativeButton("取消", new CancelDialogListener(this));
		builder.create().show();
	}

	/**
	 * Skips entries whose flag is anything other than null or "1". The grand total adds amount
	 * times count for each active entry. The subtotals use payAmount when present, and otherwise
	 * the service amount or the goods price times count. For example, a service with amount 100
	 * and payAmount 80 plus a good at 30 times 2 give a total of 160, a service subtotal of 80 and
	 * a goods subtotal of 60. calcuTorl decides whether totalText is rewritten.
	 */
	public void updateTotals(boolean calcuTorl) {
		double totalService = 0;
		double totalGoods = 0;
		double amount = 0;
		for (DT_Order_Service service : services) {
			if (service.getFlag() == null || service.getFlag().equals("1")) {
				amount += service.getAmount() * service.getGoodsNum();
			} else {
				continue;
			}
			if (!EmptyCheckUtil.isEmpty(service.getPayAmount())) {
				if (service.getServiceCode().equals("1")) { // 类别
					totalService += service.getPayAmount();
				} else {
					totalGoods += service.getPayAmount();
				}
			} else {
				if (service.getServiceCode().equals("1")) {
					totalService += service.getAmount();
				} else {
					double price = service.getAmount();
					int num = service.getGoodsNum();
					totalGoods += price * num;
				}
			}
		}
		if (calcuTorl) {
			this.totalText.setText("¥" + EmptyCheckUtil.formatMoney(amount));
		}
		serviceAmountText.setText("¥" + EmptyCheckUtil.formatMoney(totalService));
		goodsAmountText.setText("¥" + EmptyCheckUtil.formatMoney(totalGoods));
	}

	/**
	 * Marks the entry at index as removed instead of deleting it, so the indices other rows
	 * captured stay valid; add selects the service container when true and the goods container
	 * when false. The view stays in itemViews and pendingViews, which is why cancel-update can
	 * bring it back.
	 */
	public void removeItem(boolean add, View view, DT_Order_Service good, int index) {
		services.get(index).setFlag("0");
		if (add) {
			serviceContainer.removeView(view);
		} else {
			goodsContainer.removeView(view);
		}
		updateTotals(true);
	}

	@Override
	protected void initView() {
	}

	/**
	 * In edit mode both bottom button groups show. Otherwise, once any row exists,
	 * order_detail_button shows only if the order has a service entry (code "1") and button_bottom
	 * only if it has any other entry. With no rows neither visibility is touched.
	 */
	public void updateButtonVisibility() {
		if (isEditing) {
			this.findViewById(R.id.button_bottom).setVisibility(View.VISIBLE);
			this.findViewById(R.id.order_detail_button).setVisibility(View.VISIBLE);
		} else {
			int s = this.itemViews.size();
			if (s > 0) {
				boolean canCancel = false, canDelay = false;
				int sc = 0, gs = 0;
				// These counts come from the order's own list, not from the flags in services, so
				// removed entries still count.
				if (order.getOrderService() != null) {
					for (DT_Order_Service or : order.getOrderService()) {
						if (or.getServiceCode().equals("1")) {
							sc++;
						} else {
							gs++;
						}
					}
				}
				canCancel = sc != 0;
				canDelay = gs != 0;
				if (canCancel) {
					this.findViewById(R.id.order_detail_button).setVisibility(
							View.VISIBLE);
				} else {
					this.findViewById(R.id.order_detail_button).setVisibility(
							View.GONE);
				}

				if (canDelay) {
					this.findViewById(R.id.button_bottom).setVisibility(
							View.VISIBLE);
				} else {
					this.findViewById(R.id.button_bottom).setVisibility(
							View.GONE);
				}
			}
		}
	}

	/**
	 * Only resultCode 1 is handled. Codes 1 and 2 add a new service or goods row from the chooser
	 * and refresh all totals; codes 3 and 4 replace the employees of the selected row. Code 5,
	 * started from the checkout button, leaves edit mode, empties both containers and row lists,
	 * and reloads the order from the server.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {// 服务员工回调走这里
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("main", "订单详情支付返回" + requestCode);
		if (resultCode == 1) {
			if (requestCode == 1) {
				ShopProjectBean bean = (ShopProjectBean) data
						.getSerializableExtra("bean");
				@SuppressWarnings("unchecked")
				List<DT_Order_Service_Emp> empList = (List<DT_Order_Service_Emp>) data
						.getSerializableExtra("sevice_emp");
				addProjectView(bean, empList);
				this.updateTotals(true);// 加号回调走这里
			} else if (requestCode == 2) {// 选择产品
				@SuppressWarnings("unchecked")
				List<DT_Order_Service_Emp> empList = (List<DT_Order_Service_Emp>) data
						.getSerializableExtra("sevice_emp");
				ShopGood good = (ShopGood) data
						.getSerializableExtra("goods");
				addGoodView(good, empList);
				this.updateTotals(true);
			} else if (requestCode == 3)// 服务员工编辑
			{
				@SuppressWarnings("unchecked")
				List<DT_Order_Service_Emp> empList = (List<DT_Order_Service_Emp>) data
						.getSerializableExtra("sevice_emp");
				ShopProjectBean bean = (ShopProjectBean) data
						.getSerializableExtra("bean");
				updateProjectEmployees(empList, bean);
			} else if (requestCode == 4)// 产品员工编辑
			{
				@SuppressWarnings("unchecked")
				List<DT_Order_Service_Emp> empcList = (List<DT_Order_Service_Emp>) data
						.getSerializableExtra("sevice_emp");
				ShopGood good = (ShopGood) data
						.getSerializableExtra("goods");
				updateGoodEmployees(empcList, good);
			} else if (requestCode == 5) {// 更改后
				this.isEditing = false;
				this.clearViews();
				// Recreates itemViews and pendingViews so the reload does not append to the old
				// rows.
				this.initViews(getIntent());
				loadOrder();
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.menu_back:
			finish();
			break;
		case R.id.order_details_add_service:// 项目切换服务
			Intent intentService = new Intent(this,ChooseServiceActivity.class);
			startActivityForResult(intentService, 1);
			break;
		case R.id.order_details_add_good:
			Intent intentGoods = new Intent(this, ChooseGoodsActivity.class);
			startActivityForResult(intentGoods, 2);
			break;
		// Switches to edit mode in place; the rows stay as they are and only their controls
		// change.
		case R.id.order_details_update:
			BeautyApplication.getInstance().trackEvent(PageType.Order_Details_Update, "");
			this.isEditing = true;
			refreshEditState();
			break;
		// Leaving edit mode without saving: clearViews empties the containers first so
		// restoreItems can re-add each original row exactly once.
		case R.id.order_details_cancel_update:
			isEditing = false;
			this.clearViews();
			restoreItems();
			refreshEditState();
			break;
		case R.id.order_details_save:// 保有数据
			// Checks the containers rather than services, because removed rows leave the
			// containers while their entries stay in the list.
			if (serviceContainer.getChildCount() == 0
					&& goodsContainer.getChildCount() == 0) {
				ToastUtil.show(this, "请至少保留一项服务或产品");
			} else {
				isEditing = false;
				refreshEditState();
				saveOrder(order);
			}
			break;
		case R.id.order_details_affirm_account:
			// Order type "1" is the one bindOrder labels as member, and it is passed on to the
			// checkout page as isMember.
			boolean tag = order.getType().equals("1") ? true : false;
			Intent intent5 = new Intent(OrderDetailsActivity.this, AffirmAccountActivity.class);
			intent5.putExtra("id", order.getId());// 订单ID
			intent5.putExtra("isMember", tag);
			startActivityForResult(intent5, 5);
			break;
		case R.id.menu_back_img:
			this.showConfirmDialog("确认作废?");
			break;
		case R.id.order_details_book_show_member:
			LeaguerExBean bean = new LeaguerExBean();
			bean.setId(order.getMemId());
			startActivity(new Intent(this, MemberDetailsActivity.class).putExtra("bean",bean));
			break;
		default:
			break;
		}
	}

	/**
	 * Back sets result 1 before finishing; other keys go to default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Matching only ACTION_DOWN makes the back key set result 1 and finish once per press.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			this.setResult(1);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
