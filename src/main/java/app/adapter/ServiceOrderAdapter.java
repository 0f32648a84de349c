/*
 * Lists the services and goods of an order and lets the unit price of a row be edited in a bottom
 * popup. The constructor's mode decides which activity the context is cast to: 1 is the add
 * screen, 2 the details screen, and anything else the update screen. The listeners in this package
 * read the adapter's package-level fields to reach that activity, the services list, the popup and
 * its edit field. A price tap goes through ServicePriceClickListener to showPriceEditor, and
 * PriceConfirmListener or PopupKeyListener ends the edit.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.bean.DT_Order_Service;
import app.ui.subpage.order.NewOrderDetailsActivity;
import app.ui.subpage.order.OrderAddActivity;
import app.ui.subpage.order.OrderUpdateActivity;
import app.util.DataUtils;
import app.util.UiHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceOrderAdapter extends BaseAdapter {
	ListView listView;
	int mode = 0;
	boolean editable = false;
	Context context;
	LayoutInflater inflater;
	int layoutRes;
	List<DT_Order_Service> services;

	public ServiceOrderAdapter(Context context, int resource, int mode) {
		this.context = context;
		// Exactly one of the three activity fields is set and the other two stay null, so code
		// must check mode before using any of them.
		if (mode == 1) {
			addActivity = (OrderAddActivity) context;
		} else if (mode == 2) {
			detailsActivity = (NewOrderDetailsActivity) context;
		} else {
			updateActivity = (OrderUpdateActivity) context;
		}

		this.mode = mode;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutRes = resource;
		services = new ArrayList<DT_Order_Service>();
	}

	@Override
	public int getCount() {
		return services == null ? 0 : services.size();
	}

	@Override
	public Object getItem(int position) {
		return getService(position);
	}

	public DT_Order_Service getService(int position) {
		return services.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The given list is copied into the adapter's own list; editable decides whether a price tap
	 * opens the editor.
	 */
	public void setServices(List<DT_Order_Service> services, boolean editable) {
		this.editable = editable;
		this.services.clear();
		this.services.addAll(services);
		notifyDataSetChanged();
	}

	/**
	 * position is a list index, and the rows after it move up by one.
	 */
	public void removeService(int position) {
		services.remove(position);
		notifyDataSetChanged();
	}

	OrderAddActivity addActivity;
	OrderUpdateActivity updateActivity;
	NewOrderDetailsActivity detailsActivity;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ServiceViewHolder holder;
		if (convertView == null) {
			// Inflating against the parent without attaching gives the row the list's layout
			// params.
			convertView = inflater.inflate(layoutRes, parent, false);
			// The holder stores itself as the view tag, which is what the recycled branch reads
			// back.
			holder = new ServiceViewHolder(convertView);
		} else {
			holder = (ServiceViewHolder) convertView.getTag();
		}

		holder.numView.setText("x" + services.get(position).getGoodsNum());
		holder.priceView.setText("¥"
				+ DataUtils.formatOneDecimal(services.get(position)
						.getPayUnitPrice()));
		// findViewById on a view returns the view itself when the ids match, so this installs the
		// listener on priceView.
		holder.priceView.findViewById(R.id.service_price).setOnClickListener(
				new ServicePriceClickListener(this, position, holder));
		// Service code "1" marks a project, whose name comes from getProjName; any other code
		// shows the goods name.
		if (services.get(position).getServiceCode().equals("1")) {
			holder.nameView.setText(services.get(position).getProjName());
		} else {
			holder.nameView.setText(services.get(position).getGoodName());
		}
		return convertView;
	}

	protected PopupWindow popupWindow;
	private View popupView;
	EditText goodsEditText;

	void showPriceEditor(final DT_Order_Service os, final View priceView) {
		// The popup view and its listeners are built once and reused for every later edit.
		if (popupView == null) {
			popupView = inflater.inflate(R.layout.update_sever_popwindow, null);
			goodsEditText = (EditText) popupView.findViewById(R.id.goods_et);
			popupView.setFocusableInTouchMode(true);
			popupView.findViewById(R.id.dismiss).setOnClickListener(
					new ServicePricePopupDismissListener(this));
			popupView.setOnKeyListener(new PopupKeyListener(this));
		}
		if (os.getServiceCode().equals("1")) {
			((TextView) popupView.findViewById(R.id.new_add_goods)).setText("修改单价："
					+ os.getProjName() + " ¥"
					+ DataUtils.formatOneDecimal(os.getPayUnitPrice()));
		} else {
			((TextView) popupView.findViewById(R.id.new_add_goods)).setText("修改单价："
					+ os.getGoodName() + " ¥"
					+ DataUtils.formatOneDecimal(os.getPayUnitPrice()));
		}
		// The confirm listener is replaced on each call so it carries the service and the row
		// price view being edited now.
		popupView.findViewById(R.id.complete_goods).setOnClickListener(
				new PriceConfirmListener(this, priceView, os));
		goodsEditText.setText(DataUtils.formatOneDecimal(os.getPayUnitPrice()));
		// The field takes unsigned decimal input: digits and a decimal point only.
		goodsEditText.setKeyListener(new DigitsKeyListener(false, true));
		// A window is built only when none exists; PopupKeyListener clears this field on back, and
		// then a new window is built here.
		if (popupWindow == null) {
			popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setAnimationStyle(R.style.anim_rightin_and_out);
			popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			popupWindow.setFocusable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		}
		popupWindow.update();
		if (popupView != null) {
			popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
		}
		// ServicePriceClickListener calls this method only when mode is not 2, so the else branch
		// runs with updateActivity set.
		if (mode == 1) {
			UiHelper.focusAndShowKeyboard(addActivity, goodsEditText);
		} else {
			UiHelper.focusAndShowKeyboard(updateActivity, goodsEditText);
		}
	}

	class ServiceViewHolder {
		public ServiceViewHolder(View view) {
			numView = (TextView) view.findViewById(R.id.service_num);
			priceView = (TextView) view.findViewById(R.id.service_price);
			nameView = (TextView) view.findViewById(R.id.service_name);
			view.setTag(this);
		}

		TextView numView;
		TextView priceView;
		TextView nameView;
	}
}
