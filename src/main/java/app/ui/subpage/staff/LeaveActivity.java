/*
 * Lists the shop's departed staff in an XListView with pull-to-refresh and pull-to-load-more.
 * onResume and the refresh callback reset page to 1 and call loadList("0"). The load-more callback
 * calls loadList("0") with page unchanged. The loading flag lets only one request run at a time:
 * loadList sets it, and showDepartures or stopRefreshing clear it. LeaveStaffListListener receives
 * the mode together with the reply. showStaff wraps current-staff users as departure rows so both
 * kinds share one adapter.
 */
package app.ui.subpage.staff;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import app.adapter.DepartureListAdapter;
import app.bean.DepartureUserTO;
import app.bean.UserTO;
import app.ui.BaseActivity;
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
 * 离职员工列表. Mode "0" loads the shop's departed staff page by page; a row opens the
 * read-only staff details.
 */
public class LeaveActivity extends BaseActivity implements XListView.IXListViewListener {

	XListView listView;
	DepartureListAdapter departureAdapter;
	List<UserTO> staffList;
	List<DepartureUserTO> departures;
	int page = 1;
	/**
	 * True while a request is out; loadList ignores calls until showDepartures or stopRefreshing
	 * sets it back to false.
	 */
	boolean loading = false;

	@Override
	protected void init() {
		setContentView(R.layout.leave_activity);
		setupTitleBar("离职员工");
		// The screen width in pixels is read once here and passed to the adapter below.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		staffList = new ArrayList<UserTO>();
		departures = new ArrayList<DepartureUserTO>();
		listView = (XListView) findViewById(R.id.leave_xlist);
		listView.setDividerHeight(0);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setOnItemClickListener(new LeaveActivityItemClickListener(this));
		departureAdapter = new DepartureListAdapter(this, R.layout.staff_fragment_obligation_item, staffList, dm.widthPixels);
		listView.setAdapter(departureAdapter);
		setupListView(listView, new LeaveActivityRefreshClickListener(this), "没有离职员工");
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		page = 1;
		loadList("0");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		}
	}

	public void showDepartures(List<DepartureUserTO> departures) {
		// Page 1 replaces all rows, and any other page appends. Either way the flag is cleared so
		// the next loadList can send.
		if (page == 1)
			departureAdapter.replaceDepartures(departures);
		else
			departureAdapter.addDepartures(departures);
		loading = false;
	}

	/**
	 * Other modes list current staff: they are shown in the same rows.
	 */
	public void showStaff(List<UserTO> users) {
		// Each user becomes a row with only its emp set; for example, three users give three rows,
		// which then follow the same page rule as departures.
		List<DepartureUserTO> rows = new ArrayList<DepartureUserTO>();
		for (UserTO user : users) {
			DepartureUserTO row = new DepartureUserTO();
			row.setEmp(user);
			rows.add(row);
		}
		showDepartures(rows);
	}

	@Override
	public void e() {
		page = 1;
		loadList("0");
	}

	@Override
	public void f() {
		// Load-more leaves page unchanged before loading.
		loadList("0");
	}

	void stopRefreshing() {
		loading = false;
		listView.a();
		listView.b();
		listView.setRefreshTime("刚刚");
	}

	/**
	 * Asks for the departed staff; mode goes on to the listener, which reads "0" as departures.
	 */
	public void loadList(String mode) {
		// A call made while loading is true is dropped, with no loading view and no request.
		if (!loading) {
			loading = true;
			listHelper.showLoading();
			Map<String, String> params = new HashMap<String, String>();
			params.put("page", page + "");
			String url = DataUtils.format("http://api.service.example/user/desktop/shop/%s/employee/leave/list/get",
					prefs.getString("shopId", null));
			Log.i("main", "参数" + params.toString());
			RequestHelper.addPostWithQuery(BeautyApplication.getInstance().getRequestQueue(), url,
					new LeaveStaffListListener(this, mode), new LeaveActivityErrorListener(this),
					RequestHelper.defaultHeaders(), params);
		}
	}
}
