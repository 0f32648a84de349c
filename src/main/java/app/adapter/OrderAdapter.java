/*
 * Shows a list of orders and lets the user cancel, void, edit or pay them. The host fills the list
 * through addOrders or replaceOrders. getView builds a fresh row for each position, picks the
 * layout and the amount and time formats by the host's select mode, and attaches an
 * OrderClickListener to each of the three buttons. Cancelling sends a status change through
 * updateOrderStatus and updates the in-memory list at once. Paying first asks the server through
 * checkOrder before opening the payment screen. Both requests share the progressDialog field and
 * report the server's message in a toast.
 */
package app.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.bean.DT_Order;
import app.bean.DT_Order_Service;
import app.bean.OrderListEmp;
import app.newui.OrderFragmentActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.ui.subpage.order.OrderUpdateActivity;
import app.ui.subpage.order.PaymentActivity;
import app.util.DataUtils;
import app.util.DateUtil;
import app.util.DialogHelper;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAdapter extends BaseJsonAdapter {
	Context context;
	List<DT_Order> orders;
	private LayoutInflater inflater;
	private int layoutResId;
	ProgressDialog progressDialog;
	/**
	 * A value of -1 marks the all-orders view. There a cancelled order stays in the list with its
	 * new status; in any other view it is removed.
	 */
	int orderType;
	private ListView listView;
	OrderFragmentActivity activity;
	private boolean hasLoaded = false;

	@Override
	public int getCount() {
		return this.orders == null ? 0 : this.orders.size();
	}

	@Override
	public Object getItem(int i) {
		return getOrder(i);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public DT_Order getOrder(int i) {
		return orders.get(i);
	}

	public OrderAdapter(Context context, int layoutResId, int orderType, ListView listView) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		orders = new ArrayList<DT_Order>();
		this.layoutResId = layoutResId;
		this.context = context;
		this.orderType = orderType;
		// This is null when the context is not an OrderFragmentActivity. Every isSelectMode check
		// tests for null first, and then treats the adapter as being in normal mode.
		activity = context instanceof OrderFragmentActivity ? (OrderFragmentActivity) context : null;
		this.listView = listView ;
	}

	public void addOrders(List<DT_Order> list) {
		this.orders.addAll(list);
		this.notifyDataSetChanged();
	}

	/**
	 * Clears the list and then appends through addOrders, so a single notifyDataSetChanged covers
	 * both steps.
	 */
	public void replaceOrders(List<DT_Order> list) {
		this.orders.clear();
		this.addOrders(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 每次都重新创建条目视图，不复用 convertView
		OrderViewHolder holder = new OrderViewHolder();
		View view;
		
		// Select mode inflates the caller's layout with no parent. Normal mode inflates a fixed
		// layout against listView without attaching it, so the root's layout parameters from XML
		// are kept.
		if(activity != null && activity.isSelectMode){
			view = inflater.inflate(layoutResId, null);
		} else {
			view = inflater.inflate(R.layout.order_from_fragment_obligation_item1, listView, false);
		}

			holder.orderIdView = (TextView) view
					.findViewById(R.id.order_id);
			holder.timeView = (TextView) view
					.findViewById(R.id.order_time);
			holder.projectCountView = (TextView) view
					.findViewById(R.id.order_sever_project_num);
			holder.discountView = (TextView) view
					.findViewById(R.id.order_member_discount);
			holder.cancelButton = (Button) view
					.findViewById(R.id.order_cancellation);
			holder.updateButton = (Button) view
					.findViewById(R.id.order_update);
			holder.paymentButton = (Button) view
					.findViewById(R.id.order_payment);
			holder.statusView = (TextView) view.findViewById(R.id.order_static);
			holder.staffView = (TextView) view
					.findViewById(R.id.order_staff);
			holder.memberHintView = (TextView)view.findViewById(R.id.is_member_hint) ;
			holder.memberHintVisView = (TextView)view.findViewById(R.id.is_member_hint_vis) ;
			holder.memberPhoneView = (TextView)view.findViewById(R.id.member_phone) ;
			view.setTag(holder);
		// In normal mode, type "1" marks a member order and shows its name and mobile. Any other
		// type shows the walk-in label and clears the phone.
		if(activity == null || !activity.isSelectMode){
			// 设置是否显示会员
			if(orders.get(position).getType().equals("1")){
				holder.memberHintView.setText(orders.get(position).getName());
				holder.memberHintVisView.setVisibility(View.VISIBLE);
				holder.memberPhoneView.setText(""+orders.get(position).getMobile());
			}else{
				holder.memberHintVisView.setVisibility(View.GONE);
				holder.memberHintView.setText("散客");
				holder.memberPhoneView.setText("");
			}
			// 设置显示金额
			if(orders.get(position).getPayAmount()!=null){
				holder.discountView.setText(DataUtils.formatOneDecimal(orders.get(position).getPayAmount()));
			} else {
				holder.discountView.setText(DataUtils.formatOneDecimal(orders.get(position).getAmount()));
			}
			
			//设置显示订单时间
			holder.timeView.setText(""+DateUtil.formatListTime(orders.get(position).getCreateDate()));
		}else{
			// 选择模式订单时间显示方式
			holder.timeView.setText(""+DateUtil.formatSelectModeTime(orders.get(position).getCreateDate()));
			
			// 选择模式金额显示方式
			double totalAmount = 0 ;
			// With no pay amount, the total is rebuilt from the services as amount times quantity.
			// A missing quantity counts as 1 and is written back into the service. Example:
			// services at 30 with quantity 2 and at 20 with no quantity give 60 + 20 = 80.
			if(DataUtils.isEmpty(orders.get(position).getPayAmount())){
				for(int i=0 ; i<orders.get(position).getOrderService().size(); i++){
					if(orders.get(position).getOrderService().get(i).getGoodsNum()==null){
						orders.get(position).getOrderService().get(i).setGoodsNum(1);
					}
					totalAmount += orders.get(position).getOrderService().get(i).getAmount()*(orders.get(position).getOrderService().get(i).getGoodsNum()) ;
				}
			}else{
				totalAmount = orders.get(position).getPayAmount() ;
			}
			
			// The computed total is shown only when the order's own amount is non-null; otherwise
			// the field keeps the freshly inflated layout's text.
			if(orders.get(position).getAmount()!=null){
				holder.discountView.setText("￥"+DataUtils.formatOneDecimal(totalAmount));
			}
		}
		
			holder.orderIdView.setText(""+orders.get(position).getOrderNo());

			//设置项目个数
			int projectCount = 0 ;
			// Counts only services whose flag is "1". For example, services flagged "1", "0" and
			// null give a count of 1.
			for (DT_Order_Service dt_order_Service : orders.get(position)
					.getOrderService()) {
				if (dt_order_Service.getFlag()!=null&&dt_order_Service.getFlag().equals("1")) {
					projectCount++;
				}
			}
			holder.projectCountView.setText("共 " + projectCount + " 项");

		

		// Each button gets its own listener that captures this order, holder and position. The
		// cancel flow uses them to restyle or remove this row.
		holder.cancelButton
				.setOnClickListener(new OrderClickListener(orders
						.get(position),holder,position));
		holder.updateButton
				.setOnClickListener(new OrderClickListener(orders
						.get(position),holder,position));
		holder.paymentButton
				.setOnClickListener(new OrderClickListener(orders
						.get(position),holder,position));
		
		// 这里设置三个按钮的显示

		if (orders.get(position).getStatus().equals("0")) { // 待付款
			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.updateButton.setVisibility(View.VISIBLE);
			holder.paymentButton.setVisibility(View.VISIBLE);
		} else if (orders.get(position).getStatus().equals("1")) { // 已完成
			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.updateButton.setVisibility(View.GONE);
			holder.paymentButton.setVisibility(View.GONE);
		} else if (orders.get(position).getStatus().equals("2")) { // 签单挂账
			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.updateButton.setVisibility(View.GONE);
			holder.paymentButton.setVisibility(View.VISIBLE);
		} else {
			holder.cancelButton.setVisibility(View.GONE);
			holder.updateButton.setVisibility(View.GONE);
			holder.paymentButton.setVisibility(View.GONE);
		}

		// 状态
		if (orders.get(position).getStatus().equals("0")) {
			holder.statusView.setText("待付款");
			holder.cancelButton.setText("取消");
			holder.statusView.setTextColor(Color
					.parseColor("#F42424"));
		} else if (orders.get(position).getStatus().equals("1")) {
			holder.statusView.setText("已完成");
			holder.cancelButton.setText("作废");
			holder.statusView.setTextColor(Color
					.parseColor("#48BF30"));
		} else if (orders.get(position).getStatus().equals("2")) {
			holder.statusView.setText("签单挂账");
			holder.cancelButton.setText("作废");
			holder.statusView.setTextColor(Color
					.parseColor("#FD841A"));
		} else if (orders.get(position).getStatus().equals("3")) {
			holder.statusView.setText("已取消");
			holder.statusView.setTextColor(Color.parseColor("#9F9F9F"));
		} else {
			holder.statusView.setText("已作废");
			holder.statusView.setTextColor(Color.parseColor("#9F9F9F"));
		}

		// 显示员工
		StringBuffer sb = new StringBuffer();
		// Each staff member appears as nickname(id), or as just the id when there is no nickname,
		// each followed by two spaces. An order with no staff leaves the text empty.
		for (OrderListEmp orderListEmp : orders.get(position)
				.getOrderListEmp()) {
			if (!DataUtils.isEmpty(orderListEmp.getEmpNickName()))
				sb.append(orderListEmp.getEmpNickName()
						+ "(" + orderListEmp.getEmpId() + ")  ");
			else
				sb.append(orderListEmp.getEmpId() + "  ");
		}
		holder.staffView.setText("" + sb.toString());

		return view;
	}

	/**
	 * Holds the row's views for one getView call. The same holder is set as the view's tag and
	 * captured by the click listeners.
	 */
	static class OrderViewHolder {
		TextView orderIdView;
		TextView timeView;
		TextView projectCountView;
		TextView discountView;
		TextView extraView;
		TextView statusView;
		Button cancelButton;
		Button updateButton;
		Button paymentButton;
		TextView staffView;
		TextView memberHintView ;
		TextView memberHintVisView ;
		TextView memberPhoneView ;
	}

	/**
	 * One instance is created per button per row. onClick switches on the clicked view's id, so
	 * this one class serves all three buttons.
	 */
	class OrderClickListener implements View.OnClickListener {
		DT_Order order;
		OrderViewHolder holder;
		int position = 0 ;

		public OrderClickListener(DT_Order order,OrderViewHolder holder,int p) {
			this.order = order;
			this.holder = holder ;
			this.position = p;
		}

		@Override
		public void onClick(View v) {
			
			// Select mode blocks all three actions with a toast before any id dispatch.
			if(activity != null && activity.isSelectMode){
				DialogHelper.showToast(context, "旧版水单已停用");
				return;
			}
			
			switch (v.getId()) {
			case R.id.order_update:
				// The context must be an Activity here or the cast fails. The edit screen is
				// started for result with request code 3, the same code the payment flow uses.
				Intent intent = new Intent(context,
						OrderUpdateActivity.class);
				intent.putExtra("orderId", order.getId());
				((android.app.Activity) context).startActivityForResult(
						intent, 3);
				break;
			case R.id.order_cancellation:
				String cancelText = "";
				if (order.getStatus().equals("0")) {
					cancelText = "确认取消订单?";
				} else {
					cancelText = "确认作废订单?";
				}

				DialogHelper.showConfirmDialog(context,
						"提示", cancelText,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								BeautyApplication.getInstance()
										.trackEvent(
												PageType.Order_Cancel,
												"");
								// Status "0" is cancelled as 3, and any other status is voided as
								// 4, matching the labels getView shows for those codes.
								if (order.getStatus().equals("0")) { // 取消
									updateOrderStatus(
											order.getId(), 3);
								} else { // 作废
									updateOrderStatus(
											order.getId(), 4);
								}

								// The list changes as soon as the request is queued, without
								// waiting for the server reply. In the all-orders view the row
								// stays and is restyled through the captured holder; elsewhere the
								// order is removed and the list redrawn.
								if (orderType == -1) { // 如果当前视图是全部订单，不删除，变色
									// Repeats the 3/4 choice above. The new status is set first,
									// and the label is then picked from it.
									order.setStatus(order.getStatus().equals("0") ? "3" : "4");
									orders.set(position, order);
									holder.statusView.setText(order.getStatus().equals("3") ? "已取消" : "已作废");
									holder.statusView.setTextColor(Color.parseColor("#9F9F9F"));
									
									holder.cancelButton.setVisibility(View.GONE);
									holder.updateButton.setVisibility(View.GONE);
									holder.paymentButton.setVisibility(View.GONE);
								} else {
									// 如果是其他类型订单，则删除
									orders.remove(order);
									
									notifyDataSetChanged();
								}

								dialog.dismiss();
							}
						},
						null);
				break;
			case R.id.order_payment:
				checkOrder(order.getId());
				break;
			default:
				break;
			}
		}

	}

	// 更新订单状态
	private void updateOrderStatus(final String id, int i) {
		// Posts the order id and target status as form fields. The progress dialog is stored in
		// the shared field so that either callback can dismiss it.
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", "" + id);
		map.put("status", "" + i);
		progressDialog = ProgressDialog.show(context, "", "正在作废，请稍后...");
		RequestHelper
				.addPostRequest(
						BeautyApplication.getInstance().getRequestQueue(),
						"http://desktop.salon-orders.example/update/ShopOrderStatus/mt",
						new com.android.volley.Response.Listener<String>() {
							@Override
							public void onResponse(String response) {
								Log.v("订单信息", response);
								if (progressDialog != null)
									progressDialog.dismiss();
								if (!DataUtils.isEmpty(response)) {
									try {
										JSONObject res = new JSONObject(response);
										// Every parsed reply passes through the base adapter's
										// onJsonResult before the toast. Both outcomes show the
										// server's msg, and a reply lacking success or msg throws
										// JSONException, which is logged and leaves no toast.
										onJsonResult(res,context);
										if (res.getString("success").equals(
												"true")) {

											DialogHelper.showToast(
															context,
															res.getString("msg"));
										} else {
											DialogHelper.showToast(
													context,
													res.getString("msg"));
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							}
						}, new com.android.volley.Response.ErrorListener() {
							@Override
							public void onErrorResponse(com.android.volley.VolleyError error) {
								if (progressDialog != null)
									progressDialog.dismiss();
								// A network or server error closes the dialog and shows a generic
								// connection message; the list changes made earlier remain.
								DialogHelper.showToast(context,
										"网络连接失败,请检查网络后重试");
							}
						}, map);
	}

	/**
	 * Asks the server whether the order can be paid. PaymentActivity opens for result with code 3
	 * only when success is "true"; otherwise the server's msg is shown.
	 */
	private void checkOrder(final String id) {
		BeautyApplication.getInstance().trackEvent(PageType.Order_Out,
				"");
		progressDialog = ProgressDialog.show(context, "", "请稍等,正在检测订单...");
		Map<String, String> map = new HashMap<String, String>();
		map.put("orderId", id);
		RequestHelper.addPostRequest(BeautyApplication.getInstance()
				.getRequestQueue(), "http://desktop.salon-orders.example/checkOrder/mt",
				new com.android.volley.Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						Log.d("TAG", response);
						progressDialog.dismiss();
						if (!DataUtils.isEmpty(response)) {
							try {
								JSONObject res = new JSONObject(response);

								if (res.getString("success").equals("true")) {
									((android.app.Activity) context).startActivityForResult(new Intent(
											context, PaymentActivity.class)
											.putExtra("id", id), 3);
								} else {
									DialogHelper.showToast(context,
											res.getString("msg"));
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				}, new com.android.volley.Response.ErrorListener() {
					@Override
					public void onErrorResponse(com.android.volley.VolleyError error) {
						if (progressDialog != null)
							progressDialog.dismiss();
						// On error no screen opens; the user only sees the connection message.
						DialogHelper.showToast(context, "网络连接失败,请检查网络后重试");
					}
				}, map);
	}
}
