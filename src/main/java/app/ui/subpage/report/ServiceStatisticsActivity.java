/*
 * Lists service sales for one day or one month in an expandable list, with one group per service
 * and per-employee rows as children. onCreate sets the layout and title, reads dateType and
 * dateFrom from the launching intent into the date chooser, then calls loadData.
 * ServiceStatisticsResponseListener handles that reply. Group expansion goes to
 * ServiceGroupExpandListener. loadEmployeeDetail fetches one service's employee rows and passes
 * the group position to EmpSalesResponseListener. services and employeeSummaries are parallel
 * lists shared with the adapter.
 */
package app.ui.subpage.report;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import app.adapter.ServiceSalesAdapter;
import app.bean.statistics.EmpSalesExSummary;
import app.bean.statistics.ServiceSalesExSummary;
import app.util.DataUtils;
import app.util.DateUtil;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.view.DateChooserView;

import com.f.a.b_2;
import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class ServiceStatisticsActivity extends ReportBaseActivity implements
		XListView.IXListViewListener {

	private TextView totalAmountView;
	private ExpandableListView expandableList;
	private ServiceSalesAdapter adapter;

	/**
	 * Set by loadEmployeeDetail to the full date in day mode or to the year-month prefix in month
	 * mode.
	 */
	String queryDate;
	List<ServiceSalesExSummary> services = new ArrayList<ServiceSalesExSummary>();
	/**
	 * Holds one inner list per entry in services, index for index. updateTotal restores that
	 * pairing.
	 */
	List<List<EmpSalesExSummary>> employeeSummaries = new ArrayList<List<EmpSalesExSummary>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_report_service_statics);
		this.showTitle("服务项目统计");
		this.initViews();
		this.loadData();
	}

	private void showTitle(String title) {
		// Routes the back area's clicks to this activity's onClick, which finishes with animation.
		findViewById(R.id.ll_return).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("" + title);
		((TextView) findViewById(R.id.tv_save)).setText("");
	}

	@Override
	protected void init() {

	}

	private void initViews() {
		expandableList = (ExpandableListView) findViewById(R.id.ex_lv_authority);
		totalAmountView = (TextView) findViewById(R.id.tv_total_amt);
		listHelper = new b_2(this, expandableList);
		listHelper.c(clickListener);

		adapter = new ServiceSalesAdapter(this, services, employeeSummaries);
		expandableList.setAdapter(adapter);

		expandableList
				.setOnGroupExpandListener(new ServiceGroupExpandListener(this));

		DateChooserView dateChooserView = (DateChooserView) findViewById(R.id.date_chooser_view);
		dateChooserView.setOnChoseListener(this);
		// Falls back to day mode (0) when the intent has no dateType. dateFrom has no default, so
		// a missing extra leaves selectedDate null.
		dateType = getIntent().getIntExtra("dateType", 0);
		selectedDate = getIntent().getStringExtra("dateFrom");
		if (dateType == 1) {
			// In month mode only the first seven characters, the yyyy-MM part of a yyyy-MM-dd
			// value, go to the chooser. substring throws if the string is shorter.
			String ds = selectedDate.substring(0, 7);
			dateChooserView.setDate(ds);
			dateChooserView.setDateType(1);
		} else {
			dateChooserView.setDate(selectedDate);
		}

	}

	@Override
	protected void initView() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finishWithAnimation();
			break;

		default:
			break;
		}
	}

	/**
	 * Field initialisers run when the activity is constructed, before onCreate, so clickListener
	 * is set by the time initViews hands it on.
	 */
	private View.OnClickListener clickListener = new ServiceStatisticsClickListener(this);

	@Override
	public void e() {
		// Reruns the summary query.
		loadData();
	}

	@Override
	public void f() {

	}

	public void logoutToLogin() {
		// Here it only reloads the data.
		loadData();
	}

	public void showEmpty() {
		listHelper.b("没有数据！");
		listHelper.showEmptyView();
	}

	@Override
	protected void loadData() {
		// Both the activity's loading state and the list helper's are shown before the request
		// goes out.
		showLoading();
		listHelper.showLoading();

		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", "" + prefs.getString("shopId", ""));
		params.put("startDate", selectedDate);
		params.put("day", selectedDate);
		// Day mode sends dateType 3 and month mode sends 2. The service summary fragment uses 4
		// for months.
		if (dateType == 0) {
			params.put("dateType", "3");
			params.put("endDate", selectedDate);
		} else if (dateType == 1) {
			params.put("dateType", "2");
			String[] segs = selectedDate.split("-");
			params.put("endDate", segs[0] + "-" + segs[1] + "-"
					+ DateUtil.getLastDayOfMonth(segs[0], segs[1]));
		}
		params.put("dataType", "1");

		Log.d("main", "参数" + params.toString());

		RequestHelper.addAuthenticatedGetDefault(
				"http://reports.example/statistical/servicesalesexsummarylist/get",
				new ServiceStatisticsResponseListener(this),
				new ServiceStatisticsErrorListener(this), params);
	}

	protected void loadEmployeeDetail(int groupPos, String serviceSerial) {
		// The dialog is kept in the inherited loadingDialog field.
		loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "正在加载...");
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("serviceSerial", serviceSerial);
		params.put("startDate", selectedDate);
		params.put("day", selectedDate);
		queryDate = selectedDate; // 查询参数的日期
		if (dateType == 0) { // 按日查询
			params.put("dateType", "3");
			params.put("endDate", selectedDate);
		} else if (dateType == 1) { // 按月查询
			params.put("dateType", "2");
			String[] segs = selectedDate.split("-");
			params.put("endDate", segs[0] + "-" + segs[1] + "-"
					+ DateUtil.getLastDayOfMonth(segs[0], segs[1]));
			// A yyyy-MM-dd date becomes its yyyy-MM prefix, rebuilt from the first two split
			// segments.
			queryDate = segs[0] + "-" + segs[1];
		}
		params.put("dataType", "1");

		Log.d("main", "参数" + params.toString());

		// The listener receives groupPos alongside this activity.
		RequestHelper.addAuthenticatedGetDefault(
				"http://reports.example/statistical/servicesummaryempdetail/get",
				new EmpSalesResponseListener(this, groupPos),
				new ServiceStatisticsFailListener(this), params);
	}

	/**
	 * Hands both lists to the adapter again before notifying, so the list redraws from the current
	 * services and employeeSummaries.
	 */
	final void refreshAdapter() {

		adapter.setGroups(services);
		adapter.setChildren(employeeSummaries);
		adapter.notifyDataSetChanged();
	}

	final void updateTotal() {

		// Clearing and then adding one empty list per service keeps children aligned with groups.
		// Employee rows from an earlier load are dropped.
		employeeSummaries.clear();

		double total = 0.0D;
		int position = 0;
		for (ServiceSalesExSummary summary : services) {
			// Sums getSumCount over every service. With no services the total stays 0.0 and is
			// still written with the yuan sign.
			total += summary.getSumCount();

			// 并将子项初始化为空
			employeeSummaries.add(new ArrayList<EmpSalesExSummary>());
			// Collapses every group, so none stays open over a child list that is now empty.
			expandableList.collapseGroup(position); // 收起所有项
			++position;
		}

		totalAmountView.setText("￥" + DataUtils.formatOneDecimal(total));

	}
}
