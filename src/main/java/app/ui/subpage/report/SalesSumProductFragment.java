/*
 * Shows product sales for a day or a month as a donut chart above a list that neither pages nor
 * refreshes. onResume loads only while the fragment is visible. loadData empties the chart
 * container, shows loading and sends an authenticated GET. SalesProductResponseListener and
 * ProductSumErrorListener each hold this fragment to handle the reply. showChart and resetChart
 * add a new DonutChartView to chartContainer, and row taps go to SalesSumProductItemClickListener.
 */
package app.ui.subpage.report;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.ReportSaleSumProductAdapter;
import app.bean.statistics.ProductSalesExSummary;
import app.util.DateUtil;
import app.util.RequestHelper;
import app.view.DonutChartView;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class SalesSumProductFragment  extends ReportBaseFragment implements
		View.OnClickListener, XListView.IXListViewListener {

	private XListView listView;
	
	private LinearLayout chartContainer;
	private DonutChartView chartView;
	
	ReportSaleSumProductAdapter adapter;
	/**
	 * Backing list handed to the adapter when it is built in initView.
	 */
	List<ProductSalesExSummary> summaries = new ArrayList<ProductSalesExSummary>();

	private void initView(View view) {
		((TextView)view.findViewById(R.id.tv_report_title)).setText("产品销售");
		chartContainer = (LinearLayout) view
				.findViewById(R.id.ll_chart_container);
		
		listView = (XListView) view.findViewById(R.id.lv_sales_sum_service);
		listView.setXListViewListener(this);
		// Pull-to-load and pull-to-refresh are off, which is why e() and f() are
		// empty.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		adapter = new ReportSaleSumProductAdapter(getActivity(), summaries);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SalesSumProductItemClickListener(this));
	}

	@Override
	protected void init() {
	}

	/**
	 * Each call appends another wrapped chart. The container is emptied only in loadData, so two
	 * calls between loads leave two charts stacked.
	 */
	void showChart(List<String> keys,List<Double> values,String unit,String total){
		chartView = new DonutChartView(getActivity(),keys,values,1,unit,total);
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
		// Data is requested only when isVisible() returns true.
		if (this.isVisible()) {
			loadData();
		}
	}

	final void resetChart() {
		
		// Draws a chart with null keys, values, unit and total. What the chart then shows depends
		// on DonutChartView.
		showChart(null, null, null, null);
	}

	@Override
	public void e() {

	}
	
	
	@Override
	public void f() {
		
	}


	@Override
	protected void loadData() {

		Log.e("aa", "2 getData().......................");

		// Removes the chart from the previous load before a new one can be added.
		chartContainer.removeAllViews();
		showLoading();

		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", "" + prefs.getString("shopId", ""));
		params.put("day", date);
		// Day mode sends 3. Month mode replaces it with 4, because put on the same key overwrites
		// the earlier value.
		params.put("dateType", "3");
		params.put("startDate", date);
		// dateType 0 uses the date as both start and end. dateType 1 ends on the last day of the
		// year and month taken from the date's first two dash segments.
		if (dateType == 0) {
			params.put("endDate", date);
		} else if (dateType == 1) {
			params.put("dateType", "4");
			String[] segs = date.split("-");
			params.put("endDate", segs[0] + "-" + segs[1] + "-"
					+ DateUtil.getLastDayOfMonth(segs[0], segs[1]));
		}
		params.put("dataType", "1");

		Log.d("main", "参数" + params.toString());

		RequestHelper.addAuthenticatedGetDefault(
				"http://reports.example/statistical/productsalesexsummarylistforhtml/get",
				new SalesProductResponseListener(this),
				new ProductSumErrorListener(this), params);
	}

}
