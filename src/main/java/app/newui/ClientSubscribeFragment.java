/*
 * Shows one customer's reservation records in a pull-to-refresh list, fetched a page at a time
 * from the reserve service. initView wires the list, its adapter and the filter control. onResume
 * resets the page counter to 1 and calls loadRecords, which builds the query from the stored shop
 * id, the host activity's customerId, the page and an optional status. showRecords then either
 * replaces or appends the adapter's rows and moves the page forward, so page and status are the
 * state shared between loading and display.
 */
package app.newui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.bean.CustomerReseve;
import app.newadapter.RecordListAdapter;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.util.RequestHelper;
import app.util.UiHelper;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("InflateParams") public class ClientSubscribeFragment extends BaseFragment implements View.OnClickListener {

	public ClientSubscribeFragment() {
	}

	List<CustomerReseve> reserves;
	ClientAnalyzeActivity analyzeActivity;

	TextView serviceTypeText;

	PullToRefreshListView recordList;

	private RecordListAdapter recordAdapter;

	@Override
	protected void initView(LayoutInflater inflater) {
		// The host must be a ClientAnalyzeActivity, because the cast fails otherwise and
		// loadRecords later reads its customerId.
		analyzeActivity = (ClientAnalyzeActivity) getActivity();
		rootView = inflater.inflate(R.layout.client_subscribe_fragment, null);
		rootView.findViewById(R.id.service_type).setOnClickListener(this);

		recordList = (PullToRefreshListView) rootView.findViewById(R.id.client_record_list);
		serviceTypeText = (TextView) rootView.findViewById(R.id.service_type_tex);

		recordAdapter = new RecordListAdapter(getActivity(), recordList, R.layout.client_record_list_item);
		recordList.setAdapter(recordAdapter);
		// Mode BOTH lets the list be pulled from the top and the bottom. The refresh and touch
		// listeners are each built with this fragment as their argument.
		recordList.setMode(PullToRefreshBase.Mode.BOTH);
		recordList.setOnRefreshListener(new SubscribeRefreshListener(this));
		recordList.setOnTouchListener(new SubscribeTouchListener(this));

		initFilterMenu();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resetting to 1 before loading makes showRecords replace the list instead of appending to
		// rows from an earlier visit.
		page = 1;
		loadRecords();
	}

	public static ClientSubscribeFragment newInstance(int status) {
		ClientSubscribeFragment newFragment = new ClientSubscribeFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("status", status);
		newFragment.setArguments(bundle);
		return newFragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.service_type:
			// The clicked view is passed to filterMenu.a. initView builds filterMenu before it
			// attaches this click listener's source, so the field is set by the time a click
			// arrives.
			filterMenu.a(v);
			break;
		}
	}

	private com.l.a.e filterMenu;

	private void initFilterMenu() {
		// Built with UiHelper.dpToPx values for 160 and 200. It is then given the seven status
		// labels in display order and finally a SubscribeFilterListener holding this fragment.
		filterMenu = new com.l.a.e(getActivity(), UiHelper.dpToPx(getActivity(), 160f), UiHelper.dpToPx(getActivity(), 200f));
		filterMenu.a(Gravity.RIGHT | Gravity.TOP);
		filterMenu.a(new com.l.a.a_2("全部"));
		filterMenu.a(new com.l.a.a_2("已接受"));
		filterMenu.a(new com.l.a.a_2("未接受"));
		filterMenu.a(new com.l.a.a_2("已完成(未回访)"));
		filterMenu.a(new com.l.a.a_2("已完成(已回访)"));
		filterMenu.a(new com.l.a.a_2("已取消"));
		filterMenu.a(new com.l.a.a_2("爽约"));
		filterMenu.a(new SubscribeFilterListener(this));
	}

	@Override
	protected void init() {
	}

	/** 当前显示的记录页数 **/
	int page = 1;
	/**
	 * -1 means no status filter: loadRecords then leaves the status parameter out of the request
	 * entirely.
	 */
	int status = -1;

	/**
	 * 加载记录
	 */
	final void loadRecords() {
		// Every call sends the current page. A shopId missing from the preferences is sent as an
		// empty string.
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopId", prefs.getString("shopId", ""));
		params.put("customerId", analyzeActivity.customerId);
		params.put("page", "" + page);
		if (status != -1)
			params.put("status", "" + status);
		Log.i("main", "请求" + RequestHelper.buildUrl("http://api.salonbook.example/reserve/customer/resere/get", params));
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(), "http://api.salonbook.example/reserve/customer/resere/get",
				new ClientSubscribeResultListener(this), new ClientSubscribeErrorListener(this), params);
	}

	/**
	 * 显示记录列表
	 * 
	 * @param results
	 */
	public void showRecords(List<CustomerReseve> results) {
		// Page 1 replaces the adapter's rows and any later page appends. Example: after onResume
		// page is 1, so the first result replaces the list and page becomes 2. The next result
		// appends and page becomes 3.
		if (page == 1)
			recordAdapter.setRecords(results);
		else
			recordAdapter.addRecords(results);
		// A null result leaves page unchanged, so the next load asks for the same page again.
		if (results != null)
			page++;
	}

}
