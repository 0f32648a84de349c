/*
 * Shows one day's or one month's product sales as a titled list with a total in the product
 * colour. onResume calls loadData every time. loadData builds the query from the inherited date,
 * dateType and the stored shop id, sets the adapter's highlight key, shows loading and sends an
 * authenticated GET. ProductSalesDetailLoadListener and ProductSalesDetailErrorListener receive
 * this fragment to handle the reply. initView(View) has to run before loadData because loadData
 * calls into detailAdapter.
 */
package app.ui.subpage.report;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.ReportDetailAdapter;
import app.bean.statistics.ReportDetail;
import app.util.DataUtils;
import app.util.DateUtil;
import app.util.RequestHelper;
import app.util.StringUtil;
import app.view.SalesChartView;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class SalesSumProductDetailFragment extends ReportBaseFragment implements View.OnClickListener, XListView.IXListViewListener {

	private ListView listView;
	ReportDetailAdapter detailAdapter;
	List<ReportDetail> details = new ArrayList<ReportDetail>();
	/**
	 * Handed to the adapter when it is built. Double is immutable, so assigning a new value to
	 * this field later does not change what the adapter already holds.
	 */
	Double maxAmount = 1000D;

	private TextView totalAmountView;
	

	public SalesSumProductDetailFragment() {
	}

	/**
	 * A null or empty date keeps the date and dateType the base fragment already holds, so both
	 * fields are replaced together or not at all.
	 */
	public SalesSumProductDetailFragment(String date, int dateType) {
		if (!StringUtil.isEmpty(date)) {
			this.date = date;
			this.dateType = dateType;
		}
	}

	
	private void initView(View view) {
		listView = (ListView) view.findViewById(R.id.lv_sales_detail);

		((LinearLayout) view.findViewById(R.id.ll_report_title)).setVisibility(View.VISIBLE);
		((TextView)view.findViewById(R.id.tv_report_title)).setText("产品销售总计");
		totalAmountView = (TextView)view.findViewById(R.id.tv_total_amt);
		totalAmountView.setTextColor(SalesChartView.COLOR_PRODUCT);
		// The adapter gets the date as it stands now. Later highlighting goes through
		// setHighlightKey in loadData.
		detailAdapter = new ReportDetailAdapter(getActivity(), details,maxAmount,SalesChartView.COLOR_PRODUCT,date);
		listView.setAdapter(detailAdapter);
	}


	@Override
	protected void init() {
	}

	void showTotalAmount(Double total){
		// Prefixes the yuan sign to the total formatted by DataUtils.formatOneDecimal.
		// totalAmountView is null until initView(View) has run.
		totalAmountView.setText("￥"+ DataUtils.formatOneDecimal(total));
	}
	

	@Override
	protected void initView(LayoutInflater inflater) {
		// Calling the private initView(View) on the inflated root creates the views and the
		// adapter before onResume triggers loadData.
		rootView = inflater.inflate(R.layout.fragment_sales_sum_detail, null);
		this.initView(rootView);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loads on every call, with no isVisible() check, unlike the summary fragments.
		loadData();
	}
	
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	final void reset() {

	}

	@Override
	public void e() {

	}
	
	
	@Override
	public void f() {
		
	}
	

	@Override
	protected void loadData() {

		Log.e("aa", "detail 3 getData().......................");
		showLoading();

		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", "" + prefs.getString("shopId", ""));
		params.put("startDate", date);
		params.put("day", date);
		// dateType 0 asks for a single day, sending server dateType 1 with start and end equal,
		// and highlights the full date. dateType 1 asks for a month, sending server dateType 2,
		// and highlights the year-month key.
		if (dateType == 0) {
			params.put("dateType", "1");
			params.put("endDate", date);
			detailAdapter.setHighlightKey(date);
		} else if (dateType == 1) {
			params.put("dateType", "2");
			// The date needs at least two dash-separated segments. The year and month segments
			// plus DateUtil's last day of that month form endDate, while startDate stays the
			// original date.
			String[] segs = date.split("-");
			params.put("endDate", segs[0] + "-" + segs[1] + "-"
					+ DateUtil.getLastDayOfMonth(segs[0], segs[1]));
			detailAdapter.setHighlightKey(segs[0] + "-" + segs[1]);
		}
		params.put("dataType", "1");

		Log.d("main", "参数" + params.toString());

		RequestHelper.addAuthenticatedGetDefault(
				"http://reports.example/statistical/salessummaryforhtml/get",
				new ProductSalesDetailLoadListener(this),
				new ProductSalesDetailErrorListener(this), params);
	}


	
}
