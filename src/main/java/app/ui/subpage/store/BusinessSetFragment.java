/*
 * Business-settings screen for a shop. It loads the shop when the view is created, shows the
 * reservation start and end times, interval and open status, and writes each change back at once.
 * The time-range dialog, the interval dialog and the status checkbox hand their picks to
 * TimeRangePickListener, IntervalPickListener and BusinessStatusCheckListener. Each of these reads
 * the shared shop field and calls saveShop with a Shop that holds only the id and a ReserveInfo. A
 * successful save calls loadShop again, and its listener replaces shop and calls updateViews.
 */
package app.ui.subpage.store;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.TextView;

import app.bean.Jurisdiction;
import app.bean.Shop;
import app.bean.ShopInfo;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.DateUtil;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.view.WheelView;

import com.rentelor.beautyorder.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BusinessSetFragment extends BaseFragment implements OnClickListener {
	TextView startTimeView;
	TextView endTimeView;
	TextView intervalView;
	CheckBox businessStateBox;
	/**
	 * Last shop received from the server; it stays null until the first load succeeds, which the
	 * dialog listeners check before saving.
	 */
	Shop shop;
	ShopInfo shopInfo;

	/**
	 * Dialog builders kept while a dialog is open; the pick listeners reset them to null after a
	 * valid choice.
	 */
	Builder intervalDialog;
	Builder timeDialog;
	/**
	 * Stays false until the first updateViews, so the checkbox listener ignores the setChecked
	 * call made while the views are filled.
	 */
	boolean dataLoaded = false;
	private boolean isFirst = true;
	TextView timeLabel;
	TextView intervalLabel;
	CheckBox reserveCheckBox;
	
	

	@Override
	protected void init() {
		// 权限
		this.jurisdiction = new Jurisdiction("营业设置", "00040102");
	}

	@Override
	protected void initView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.basic_business, null);
		rootView.findViewById(R.id.ll_return).setOnClickListener(this);
		TextView tv_title = (TextView) rootView.findViewById(R.id.tv_title);
		tv_title.setText("营业设置");
		TextView tv_save = (TextView) rootView.findViewById(R.id.tv_save);
		// The save label is blank because every change is saved right away from a dialog or the
		// checkbox, so there is no separate save action.
		tv_save.setText("");
		initViews();
		loadShop();
		
	}

	private void initViews() {
		startTimeView = (TextView) rootView.findViewById(R.id.Started_booking_time);
		endTimeView = (TextView) rootView.findViewById(R.id.End_booking_time);
		
		intervalView = (TextView) rootView.findViewById(R.id.business_order_interval);
		businessStateBox = (CheckBox) rootView.findViewById(R.id.business_business_state);
		businessStateBox.setOnCheckedChangeListener(new BusinessStatusCheckListener(this));
		// 营业时段
		rootView.findViewById(R.id.business_business_time_view).setOnClickListener(this);
		
		//预约间隔
		rootView.findViewById(R.id.business_order_interval_view).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			getActivity().finish();
			break;
		case R.id.business_business_time_view:
			LayoutInflater factory = LayoutInflater.from(getActivity());
			final View wheelView = factory.inflate(R.layout.wheel_view, null);
			final WheelView startWheel = (WheelView) wheelView.findViewById(R.id.start);
			final WheelView endWheel = (WheelView) wheelView.findViewById(R.id.end);
			
			// Slot spacing in minutes, 60 unless the shop has an interval; for example, an
			// interval of 30 gives half-hour slots between the 05:00 and 23:00 bounds below.
			String interval = "60";
			if (shop != null && shop.getReserveInfo() != null && shop.getReserveInfo().getInterval()!=null) {
				interval = String.valueOf(shop.getReserveInfo().getInterval());
			}
			String startTime = "";
			if(shop!=null && shop.getReserveInfo()!=null && shop.getReserveInfo().getStartTime()!=null){
				startTime = DataUtils.formatTime(shop.getReserveInfo().getStartTime());
			}
			String endTime = "";
			if(shop!=null && shop.getReserveInfo()!=null && shop.getReserveInfo().getEndTime()!=null){
				endTime = DataUtils.formatTime(shop.getReserveInfo().getEndTime());
			}
			// Parsing through Double accepts both "30" and "30.0" before the value is cut to whole
			// minutes.
			List<String> items = DateUtil.buildTimeSlots("2012-01-03 05:00:00", "2012-01-03 23:00:00",
					(int) Double.parseDouble(interval));
			startWheel.setItems(items);
			endWheel.setItems(items);
			// Preselects the shop's current range, so the dialog opens on the saved values.
			startWheel.setSelectedItem(startTime);
			endWheel.setSelectedItem(endTime);
			timeDialog = new AlertDialog.Builder(getActivity()).setTitle("营业时段")
					.setView(wheelView).setPositiveButton("确认", new TimeRangePickListener(this, startWheel, endWheel));
			timeDialog.show().setCanceledOnTouchOutside(true);
			
			break;
		case R.id.business_order_interval_view:
			intervalDialog = new AlertDialog.Builder(getActivity());
			intervalDialog.setIcon(R.drawable.logo80);
			intervalDialog.setTitle("选择预约间隔");
			// Only 30 and 60 minutes are offered; IntervalPickListener maps the tapped position
			// back into this array.
			final String[] intervals = new String[] { "30", "60" };
			intervalDialog.setItems(intervals, new IntervalPickListener(this, intervals));
			intervalDialog.show().setCanceledOnTouchOutside(true);
			break;
		default:
			break;
		}
	}

	/**
	 * Formats epoch milliseconds as 24-hour HH:mm in the device time zone; SimpleDateFormat.format
	 * accepts the Long as a Number.
	 */
	public static String formatTime(Long time) {
		SimpleDateFormat f = new SimpleDateFormat("HH:mm");
		return f.format(time);
	}

	/**
	 * Turns an "HH:mm" pick into epoch milliseconds by putting today's date in front, so "09:30"
	 * becomes today at 09:30 local time. It returns null if parsing fails. formatTime later shows
	 * only the time part.
	 */
	Long parseDateTime(String time) {
		Long timeLong = null;
		String d = DateUtil.formatCurrent("yyyy-MM-dd");
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String mTime = d + " " + time;
		try {
			Date date = sf.parse(mTime);
			date.getTime();
			timeLong = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timeLong;
	}

	/**
	 * Copies shop's ReserveInfo into the views and requires shop to be non-null. A status of 1
	 * checks the box, and any other value clears it. dataLoaded is set last, so the setChecked
	 * above does not start a save.
	 */
	public void updateViews() {
		if (shop.getReserveInfo() != null) {
			if (shop.getReserveInfo().getStartTime() != null)
				startTimeView.setText(formatTime(shop.getReserveInfo().getStartTime()));
			if (shop.getReserveInfo().getEndTime() != null)
				endTimeView.setText(formatTime(shop.getReserveInfo().getEndTime()));
			if (shop.getReserveInfo().getStatus() == 1)
				businessStateBox.setChecked(true);
			else
				businessStateBox.setChecked(false);
		}
		if (shop.getReserveInfo() != null)
			intervalView.setText(shop.getReserveInfo().getInterval() + "分钟");
		dataLoaded = true;
	}

	/**
	 * Sends the given partial Shop as JSON to the edit endpoint, with its id in the path. An empty
	 * id stops with a toast before any dialog opens. The progress dialog is kept in loadingDialog
	 * so the save and error listeners can close it.
	 */
	public void saveShop(Shop shop) {
		String id = shop.getId();
		if (DataUtils.isEmpty(id)) {
			DialogHelper.showToast(getActivity(), "门店编号不能为空");
			return;
		}
		this.loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(getActivity(), "", "正在修改门店信息，请稍后...");
		Log.d("main","参数 ： "+gson.toJson(shop));
		 RequestHelper.addJsonRequest(BeautyApplication.getInstance().getRequestQueue(), DataUtils.format("https://api.store.example/shop/e/%s?sync=1", id),
		 new BusinessSetSaveResponseListener(this), new BusinessSetErrorListener(this), gson.toJson(shop), RequestHelper.defaultHeaders(),
		 "application/json");
	}

	/**
	 * Fetches the shop whose id is stored under shopId in prefs, or an empty string if unset. No
	 * loading dialog is opened, so the error listener only toasts.
	 */
	public void loadShop() {
		HashMap<String, String> query = new HashMap<String, String>();
		String url;
			url = DataUtils.format("https://api.store.example/shop/get/%s", prefs.getString("shopId", ""));
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(), url, new BusinessSetLoadResponseListener(this),
				new BusinessSetToastErrorListener(this), query);
	}

	@Override
	public void onActivityResult(int request, int resultCode, Intent data) {
		super.onActivityResult(request, resultCode, data);
	}
}
