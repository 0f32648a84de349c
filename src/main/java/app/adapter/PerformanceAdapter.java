/*
 * Lists the services of an order, each with one sub-row per performance slot, and lets the user
 * change who gets credit and for how much. getView rebuilds a row's slot views from the service's
 * getOrderSeviceEmp list. Each slot view gets a click listener that opens staff selection in the
 * owning SetPerformanceActivity, and a price listener that opens a shared amount popup. The popup
 * view and window are created on first use and then reused; only the confirm listener is replaced
 * on each opening. amountEdit and popupWindow are shared with PerformanceConfirmListener, which
 * reads the entry and dismisses the window.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.bean.DT_Order_Service;
import app.bean.DT_Order_Service_Emp;
import app.ui.subpage.order.SetPerformanceActivity;
import app.util.DataUtils;
import app.util.UiHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class PerformanceAdapter extends BaseAdapter {
	ListView listView;
	Context context;
	SetPerformanceActivity activity;
	LayoutInflater inflater;
	List<DT_Order_Service> items;
	int layoutResId;
	/**
	 * Boxed; PerformanceItemClickListener unboxes it, so it must not be null.
	 */
	Boolean readOnly;
	private View popupView;
	EditText amountEdit;

	protected PopupWindow popupWindow;

	@Override
	public Object getItem(int position) {
		return getOrderService(position);
	}

	public PerformanceAdapter(Context context, int layoutResId, Boolean readOnly) {

		this.context = context;
		// The context must be a SetPerformanceActivity, otherwise this cast throws; the listeners
		// call back into that activity.
		this.activity = (SetPerformanceActivity) context;
		this.readOnly = readOnly;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.layoutResId = layoutResId;
		this.items = new ArrayList<DT_Order_Service>();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public DT_Order_Service getOrderService(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	public void replaceItems(List<DT_Order_Service> items) {
		this.items.clear();
		// The caller's items are copied into the adapter's own list, and the list view is notified
		// once.
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	public void removeItem(int position) {
		items.remove(position);
		notifyDataSetChanged();
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, null);

			// The holder stores itself as the view's tag in its constructor, which is why the new
			// instance is not kept here.
			new ItemHolder(convertView);
		}

		ItemHolder holder = (ItemHolder) convertView.getTag();
		// Service code "1" shows the project name and any other code shows the goods name; a null
		// code would throw here.
		if (items.get(position).getServiceCode().equals("1")) {
			holder.serviceNameView.setText(items.get(position).getProjName());
		} else {
			holder.serviceNameView.setText(items.get(position).getGoodName());
		}

		// A recycled row still holds the previous service's slot views, so they are cleared before
		// the new ones are added.
		holder.typeContainer.removeAllViews();
		for (int i = 0; i < items.get(position).getOrderSeviceEmp().size(); i++) {
			// The total passed to each slot is unit price times quantity, for example 50.0 × 2 =
			// 100.0.
			addEmployeeView(holder.typeContainer, items.get(position).getOrderSeviceEmp().get(i),
					(double) items.get(position).getPayUnitPrice() * items.get(position).getGoodsNum(), position, i);
		}

		for (DT_Order_Service_Emp emp : items.get(position).getOrderSeviceEmp()) {

		}

		return convertView;
	}

	@SuppressLint("InflateParams")
	private void addEmployeeView(LinearLayout parent, DT_Order_Service_Emp emp, double amout, int groupIndex,
			int childIndex) {
		View child = inflater.inflate(R.layout.performance_item_set, null);
		((TextView) child.findViewById(R.id.perf_name)).setText(emp.getWorkName());

		// A slot's share is the total times its deduction rate, for example 100.0 × 0.3 = 30.0.
		// The share goes to staff selection, while the full total caps the popup entry.
		double employeeAmount = amout * emp.getWorkDed();

		// A slot with no employee id hides the nickname, job number and price, and shows the
		// add-staff prompt instead.
		if (DataUtils.isEmpty(emp.getEmployeeId())) {
			child.findViewById(R.id.perf_nickname).setVisibility(View.GONE);
			child.findViewById(R.id.perf_job_no).setVisibility(View.GONE);
			child.findViewById(R.id.perf_price).setVisibility(View.GONE);
			child.findViewById(R.id.perf_add_staff).setVisibility(View.VISIBLE);
		} else {
			((TextView) child.findViewById(R.id.perf_nickname)).setText(emp.getEmpNickName());
			((TextView) child.findViewById(R.id.perf_job_no)).setText(emp.getEmpId());
			((TextView) child.findViewById(R.id.perf_price)).setText("￥" + DataUtils.formatOneDecimal(emp.getAmount()));
			child.findViewById(R.id.perf_add_staff).setVisibility(View.GONE);
		}

		child.setOnClickListener(new PerformanceItemClickListener(this, groupIndex, childIndex, employeeAmount));
		// Only the price view opens the amount popup; a click elsewhere on the slot goes to staff
		// selection.
		child.findViewById(R.id.perf_price)
				.setOnClickListener(new PerformancePriceClickListener(this, emp, child, groupIndex, childIndex, amout));

		parent.addView(child);
	}

	void showAmountPopup(DT_Order_Service_Emp emp, View view, int groupIndex, int childIndex, double total) {
		// Built once and reused. The dismiss and back-key listeners need only the adapter, so they
		// are set just at creation.
		if (popupView == null) {
			popupView = inflater.inflate(R.layout.update_sever_popwindow, null);
			amountEdit = (EditText) popupView.findViewById(R.id.goods_et);
			popupView.setFocusableInTouchMode(true);

			popupView.findViewById(R.id.dismiss).setOnClickListener(new PerformancePopupDismissListener(this));
			popupView.setOnKeyListener(new PerformancePopupKeyListener(this));
		}

		// Replaced on each opening so the confirm button targets the slot just tapped, with that
		// service's total as the cap.
		popupView.findViewById(R.id.complete_goods)
				.setOnClickListener(new PerformanceConfirmListener(this, view, total, groupIndex, childIndex));

		amountEdit.setText(DataUtils.formatOneDecimal(emp.getAmount()) + "");
		// Accepts unsigned digits with a decimal point, so a negative amount cannot be typed.
		amountEdit.setKeyListener(new DigitsKeyListener(false, true));

		if (popupWindow == null) {
			popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			popupWindow.setAnimationStyle(R.style.anim_rightin_and_out);
			popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			// Focusable so the edit field can take keyboard input inside the popup.
			popupWindow.setFocusable(true);
		}
		popupWindow.update();
		if (popupView != null) {
			popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
		}
		// Called after the window is shown so the keyboard opens for the field at the bottom.
		UiHelper.forceShowKeyboard(amountEdit, activity);
	}

	class ItemHolder {
		TextView serviceNameView;
		LinearLayout typeContainer;

		public ItemHolder(View view) {
			serviceNameView = (TextView) view.findViewById(R.id.service_name);
			typeContainer = (LinearLayout) view.findViewById(R.id.performance_item_type_view);
			view.setTag(this);
		}
	}

}
