/*
 * Loads reservations page by page into an XListView for one desktop status, which is kept in the
 * "desktopStatus" argument. loadReserves builds its request from the shop id, that status and
 * filter values held in static fields of the host activity, then posts it. The response listener
 * passes results to showReserves, which replaces the adapter contents on page 1 and appends them
 * on any other page. onResume, e() and resetAndReload restart at page 1, while f() requests page
 * as it stands.
 */
package app.ui.subpage;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import app.adapter.ReserveAdapter;
import app.bean.Reserve;
import app.newui.SubscribeFragmentActivity;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

/**
 * 预约列表Fragment
 */
public class SubscribeItemFragment extends BaseFragment implements XListView.IXListViewListener {

	private ReserveAdapter adapter;
	private Activity activity;
	XListView listView;
	/**
	 * Sent as "page" with each request. It is public so host activities can reset it to 1 before
	 * calling loadReserves.
	 */
	public int page = 1;
	List<Reserve> reserves;
	
	/**
	 * The status lives in the arguments so the host can rewrite it later, as
	 * SubscribeParticularsActivity.filterByStatus does; -1 means no status filter is sent.
	 */
	public static SubscribeItemFragment newInstance(int desktopStatus) {
		SubscribeItemFragment subscribeItemFragment = new SubscribeItemFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("desktopStatus", desktopStatus);
		subscribeItemFragment.setArguments(bundle);
		return subscribeItemFragment;
	}
	public void showReserves(List<Reserve> reserves) {
		// Page 1 means a fresh load, so old rows are replaced instead of being kept.
		if (page == 1) {
			Log.i("main", "设置");
			adapter.replaceReserves(reserves);
		} else {
			Log.i("main", "添加");
			adapter.appendReserves(reserves);
		}
		listHelper.t();
	}

	@Override
	public void onResume() {
		super.onResume();
		BeautyApplication
		.getInstance().trackEvent(PageType.Subscribe_Tag,"");
		// Every resume reloads from page 1, so the list shows fresh data and the current filters
		// after another screen closes.
		page=1;
		loadReserves(getArguments().getInt("desktopStatus"));
	}
	
	final void refreshList() {
		listView.a();
		listView.b();
		listView.setRefreshTime("刚刚");
	}
	
	View footerView;
	@Override
	protected void initView(LayoutInflater inflater) {
		reserves=new ArrayList<Reserve>();
		rootView = inflater
				.inflate(R.layout.order_from_fragment_obligation, null);
		footerView = inflater.inflate(R.layout.footer_subscribe, null);
		listView = (XListView) rootView.findViewById(R.id.obligation_xlist);
		adapter = new ReserveAdapter(
				getActivity(),
				R.layout.subscribe_fragment_obligation_item1, getArguments().getInt("desktopStatus"));
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		// The touch listener and footer are added only under SubscribeFragmentActivity; in other
		// hosts the list has neither.
		if (getActivity() instanceof SubscribeFragmentActivity) {
			listView.setOnTouchListener(new SubscribeTouchListener(this));
			listView.addFooterView(footerView);
		}
		setupListView(listView, new SubscribeClickListener(this), "未找到符合条件的预约信息");
	}

	@Override
	protected void init() {

	}
	
	@Override
	public void e() {
		page = 1;
		loadReserves(getArguments().getInt("desktopStatus"));
	}
	
	/**
	 * 从第一页重新加载
	 */
	public void resetAndReload() {
		page=1;
		loadReserves(getArguments().getInt("desktopStatus"));
	}

	@Override
	public void f() {
		loadReserves(getArguments().getInt("desktopStatus"));
	}
	
	/**
	 * Changes only the adapter's display mode. The request status comes from the arguments, so
	 * callers must update both, as filterByStatus does.
	 */
	public void setDesktopStatus(int status){
		adapter.mode = status;
	}
	
	/**
	 * Shows loading and then builds the params; a status of -1 omits "status". A non-empty begin
	 * time sends fromDate, toDate and keyword, and otherwise a non-empty selected date is sent as
	 * dateTime. Under SubscribeParticularsActivity, a range also adds flg "1" and a set
	 * visitStatus is sent. Example: status 5, visitStatus "99", no dates gives shopId, status "5",
	 * visitStatus "99" and page.
	 */
	public void loadReserves(int status) {
		listHelper.showLoading();
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopId", "" + prefs.getString("shopId", ""));
		if (status != -1) {
			params.put("status", "" + status);
		}
		if (getActivity() instanceof SubscribeFragmentActivity) {
			if (!DataUtils.isEmpty(SubscribeFragmentActivity.beginTime)) {
				if (!DataUtils
				.isEmpty(SubscribeFragmentActivity.beginTime)) {
					params.put("fromDate",
							"" + SubscribeFragmentActivity.beginTime);
					params.put("toDate",
							"" + SubscribeFragmentActivity.overTime);
					params.put("keyword",
							"" + SubscribeFragmentActivity.searchText);
				}
			} else {
				if (!DataUtils
				.isEmpty(SubscribeFragmentActivity.selectedDate)) {
					params.put("dateTime",
							"" + SubscribeFragmentActivity.selectedDate);
				}
			}
		} else {
			if (!DataUtils.isEmpty(SubscribeParticularsActivity.beginDate)) {
				if (!DataUtils
						.isEmpty(SubscribeParticularsActivity.beginDate)) {
					params.put("fromDate",
							"" + SubscribeParticularsActivity.beginDate);
					params.put("toDate",
							"" + SubscribeParticularsActivity.endDate);
					params.put("keyword",
							"" + SubscribeParticularsActivity.keyword);
					params.put("flg", "1");
				}
			} else {
				if (!DataUtils
						.isEmpty(SubscribeParticularsActivity.selectedDate)) {
					params.put("dateTime",
							"" + SubscribeParticularsActivity.selectedDate);
				}
			}
			if (!DataUtils.isEmpty(SubscribeParticularsActivity.visitStatus)) {
				params.put("visitStatus",
						"" + SubscribeParticularsActivity.visitStatus);
			}
		}
		// page is added last for every branch, then the map is serialized with gson as the JSON
		// body.
		params.put("page", "" + page);
		Log.i("main", "参数" + params.toString());
		RequestHelper.addPostWithParams(
				BeautyApplication.getInstance().getRequestQueue(),
				"https://api.salon.example/reserve/desktop/reserve/get", new SubscribeListResponseListener(this),
				new SubscribeErrorListener(this), null, gson.toJson(params),
				"application/json");
	}
}
