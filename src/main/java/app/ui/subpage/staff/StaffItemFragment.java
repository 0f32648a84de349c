/*
 * One tab of the staff list, chosen by the "id" argument: "0" lists staff who have left, and any
 * other id lists that group of current staff in the shop from prefs. Every load goes through
 * loadStaff, which sends the current page and is skipped while a load is still in flight. Resume,
 * pull-to-refresh and reload reset the page to 1, while load-more reuses the current page. The
 * response callbacks replace the list on page 1, append on later pages and clear the loading flag.
 */
package app.ui.subpage.staff;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import app.adapter.DepartureListAdapter;
import app.adapter.StaffListAdapter;
import app.bean.DepartureUserTO;
import app.bean.EmployeeInfo;
import app.bean.UserTO;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.util.DataUtils;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class StaffItemFragment extends BaseFragment implements XListView.IXListViewListener {

	
	XListView listView;
	List<DepartureUserTO> departures;
	ShowStaffFragment showStaffFragment;
	EmployeeInfo employeeInfo;
	List<UserTO> users;
	StaffListAdapter userAdapter;
	DepartureListAdapter departureAdapter;
	String tag;
	public int page = 1;
	/**
	 * Set while a request is in flight; only the two loaded callbacks clear it.
	 */
	boolean loading = false;

	@Override
	@SuppressLint("InflateParams")
	protected void initView(LayoutInflater inflater) {
		
		rootView = inflater.inflate(R.layout.order_from_fragment_obligation, null);
		// The screen width is passed to the list adapters.
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

		listView = (XListView) rootView.findViewById(R.id.obligation_xlist);
		users = new ArrayList<UserTO>();
		departures = new ArrayList<DepartureUserTO>();
		listView.setDividerHeight(0);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		View footer = inflater.inflate(R.layout.obligation_xllst_footer, listView, false);
		footer.setOnClickListener(new LeaveClickListener(this));
		// The footer opens the leave flow and is left out when the host activity is in select
		// mode.
		if (!((StaffManageActivity) getActivity()).selectMode) listView.addFooterView(footer);
		listView.setOnItemClickListener(new StaffItemClickListener(this));
		// id "0" lists the staff who have left
		if (getArguments().getString("id").equals("0")) {
			departureAdapter = new DepartureListAdapter(getActivity(), R.layout.staff_fragment_obligation_item, users, dm.widthPixels);
			listView.setAdapter(departureAdapter);
		}
		else {

			userAdapter = new StaffListAdapter(getActivity(), R.layout.staff_fragment_obligation_item, users, dm.widthPixels);
			listView.setAdapter(userAdapter);
		}
		setupListView(listView, new StaffItemReloadClickListener(this), "未找到符合条件的员工信息");
	
	}

	@Override
	protected void init() {

	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i("main", "状态");
		BeautyApplication.getInstance().trackEvent(PageType.Manage_Staff_Tag, "");
		// Resets to the first page so returning to the tab replaces the list instead of appending
		// to it.
		page = 1;
		loadStaff(getArguments().getString("id"));
	}

	public static StaffItemFragment newInstance(String id) {
		StaffItemFragment fragment = new StaffItemFragment();
		Bundle bundle = new Bundle();
		bundle.putString("id", id);
		fragment.setArguments(bundle);
		return fragment;
	}

	public void onUsersLoaded(List<UserTO> users) {
		// Page 1 replaces the rows and later pages append; userAdapter exists only when id is not
		// "0".
		if (this.page == 1) userAdapter.replaceUsers(users);
		else
			userAdapter.addUsers(users);
		loading = false;
	}

	public void onDeparturesLoaded(List<DepartureUserTO> departures) {
		// departureAdapter exists only when id is "0".
		if (this.page == 1) departureAdapter.replaceDepartures(departures);
		else
			departureAdapter.addDepartures(departures);
		loading = false;
	}

	@Override
	public void e() {
		// Pull-to-refresh restarts from page 1.
		this.page = 1;
		loadStaff(getArguments().getString("id"));
	}

	@Override
	public void f() {
		// Load-more reuses page unchanged, so the next page is fetched only if something else has
		// advanced it.
		loadStaff(getArguments().getString("id"));
	}

	final void stopLoading() {
		listView.a();
		listView.b();
		listView.setRefreshTime("刚刚");
	}

	/**
	 * Reloads the staff list from the first page.
	 */
	public void reload() {
		page = 1;
		loadStaff(getArguments().getString("id"));
	}

	/**
	 * The loading guard keeps overlapping triggers, such as resume and a pull, from sending two
	 * requests at once. The page number is sent for both lists; with shop "7" and id "3" the path
	 * ends in /shop/7/get/p/3, while id "0" uses the leave-list path.
	 */
	public void loadStaff(String id) {
		if (!loading) {
			loading = true;
			listHelper.showLoading();
			Map<String, String> params = new HashMap<String, String>();
			params.put("page", page + "");
			String url = !id.equals("0") ? DataUtils.format("http://api.service.example/user/desktop/shop/%s/get/p/%s",
					prefs.getString("shopId", null), id) : DataUtils.format("http://api.service.example/user/desktop/shop/%s/employee/leave/list/get",
					prefs.getString("shopId", null));
			Log.i("main", "参数" + params.toString());
			RequestHelper.addPostWithQuery(BeautyApplication.getInstance().getRequestQueue(), url, new StaffInfoResponseListener(this, id),
					new StaffInfoErrorListener(this), RequestHelper.defaultHeaders(), params);
		}
	}

}
