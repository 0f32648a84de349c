/*
 * Shows service sales for a day or a month as a SalesChartView above a list that neither pages nor
 * refreshes. Data is fetched on resume only while visible. loadData clears the chart area, shows
 * loading and sends an authenticated GET. SalesSumServiceListener and SalesSumServiceErrorListener
 * receive this fragment. Row taps go to SalesServiceItemClickListener.
 */
package app.ui.subpage.report;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.adapter.ReportSaleSumServiceAdapter;
import app.bean.statistics.ServiceSalesExSummary;
import app.util.DateUtil;
import app.util.RequestHelper;
import app.view.SalesChartView;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class SalesSumServiceFragment extends ReportBaseFragment implements
		View.OnClickListener, XListView.IXListViewListener {

	private XListView listView;

	private LinearLayout chartContainer;
	private SalesChartView chartView;

	ReportSaleSumServiceAdapter adapter;
	/**
	 * Backing list the adapter is constructed with.
	 */
	List<ServiceSalesExSummary> summaries = new ArrayList<ServiceSalesExSummary>();

	private void initView(View view) {
		chartContainer = (LinearLayout) view
				.findViewById(R.id.ll_chart_container);

		listView = (XListView) view.findViewById(R.id.lv_sales_sum_service);
		// Paging and pull-refresh are disabled, so the empty e() and f() are never
		// driven by the list.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		adapter = new ReportSaleSumServiceAdapter(getActivity(), summaries);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SalesServiceItemClickListener(this));
	}

	@Override
	protected void init() {
	}

	/**
	 * Adds a new chart with the literal 2 as its last argument. Repeated calls append further
	 * charts until loadData clears the container.
	 */
	void showChart(List<String> labels, List<Double> rates) {
		chartView = new SalesChartView(getActivity(), labels, rates, 2);
		View ll = wrapInCenteredLayout(chartView);
		chartContainer.addView(ll);
	}

	@Override
	protected void initView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.fragment_sales_sum_service, null);
		this.initView(rootView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loads only when isVisible() is true.
		if (this.isVisible()) {
			loadData();
		}
	}

	final void resetChart() {

		// Builds a chart from null labels and rates. What that shows is up to SalesChartView.
		showChart(null, null);
	}

	@Override
	public void e() {

	}

	@Override
	public void f() {

	}

	@Override
	protected void loadData() {

		Log.e("aa", "1 getData().......................");

		// Clearing here keeps only the chart from the newest reply.
		chartContainer.removeAllViews();
		showLoading();

		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", "" + prefs.getString("shopId", ""));
		params.put("day", date);
		params.put("startDate", date);
		// Day mode sends dateType 3 with endDate equal to the date. Month mode sends 4 with
		// endDate on the last day of that month.
		if (dateType == 0) {
			params.put("endDate", date);
			params.put("dateType", "3");
		} else if (dateType == 1) {
			// Needs at least year and month segments separated by a dash. Otherwise segs[1] is out
			// of bounds.
			String[] segs = date.split("-");
			params.put("endDate", segs[0] + "-" + segs[1] + "-"
					+ DateUtil.getLastDayOfMonth(segs[0], segs[1]));
			params.put("dateType", "4");
		}
		params.put("dataType", "1");

		Log.d("main", "参数" + params.toString());

		RequestHelper.addAuthenticatedGetDefault(
				"http://reports.example/statistical/servicesalesexsummarylistforhtml/get",
				new SalesSumServiceListener(this),
				new SalesSumServiceErrorListener(this), params);
	}

}
