/*
 * Shows service-item sales for one day or one month as a titled list with a total in the service
 * colour. On every resume, loadData sets the adapter's highlight key from the date mode, shows
 * loading and sends an authenticated GET built from the inherited date, dateType and the stored
 * shop id. ServiceDetailResponseListener and ServiceDetailErrorListener take this fragment to
 * handle the reply.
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

public class SalesSumServiceDetailFragment extends ReportBaseFragment implements View.OnClickListener, XListView.IXListViewListener {

	private ListView listView;
	ReportDetailAdapter detailAdapter;
	List<ReportDetail> details = new ArrayList<ReportDetail>();
	/**
	 * The adapter receives this value at construction. Assigning the field a new Double later does
	 * not reach the adapter.
	 */
	Double maxAmount = 1000D;
	
	private TextView totalAmountView;
	

	public SalesSumServiceDetailFragment() {
	}

	/**
	 * With a null or empty date, neither field is set, so the base fragment's date and dateType
	 * remain.
	 */
	public SalesSumServiceDetailFragment(String date, int dateType) {
		if (!StringUtil.isEmpty(date)) {
			this.date = date;
			this.dateType = dateType;
		}
	}

	
	private void initView(View view) {
		listView = (ListView) view.findViewById(R.id.lv_sales_detail);

		((LinearLayout) view.findViewById(R.id.ll_report_title)).setVisibility(View.VISIBLE);
		((TextView)view.findViewById(R.id.tv_report_title)).setText("服务项目总计");
		totalAmountView = (TextView)view.findViewById(R.id.tv_total_amt);
		totalAmountView.setTextColor(SalesChartView.COLOR_SERVICE);
		// details is the list the adapter was built with, and date is fixed into it at this point.
		detailAdapter = new ReportDetailAdapter(getActivity(), details,maxAmount,SalesChartView.COLOR_SERVICE,date);
		listView.setAdapter(detailAdapter);
	}


	@Override
	protected void init() {
	}

	/**
	 * Shows the yuan sign followed by the total at one decimal place. This relies on initView
	 * having assigned totalAmountView.
	 */
	void showTotalAmount(Double total){
		totalAmountView.setText("￥"+ DataUtils.formatOneDecimal(total));
	}
	

	@Override
	protected void initView(LayoutInflater inflater) {
		// Inflating and wiring happen together here, so detailAdapter exists before the onResume
		// call to loadData.
		rootView = inflater.inflate(R.layout.fragment_sales_sum_detail, null);
		this.initView(rootView);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loads each time, with no isVisible() check as in the summary fragments.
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

		Log.e("aa", "detail 1 getData().......................");
		showLoading();

		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", "" + prefs.getString("shopId", ""));
		params.put("startDate", date);
		params.put("day", date);
		// dateType 0 is a single day: server dateType 1, endDate equal to startDate, and the whole
		// date highlighted. dateType 1 is a month: server dateType 2, and the year-month prefix
		// highlighted.
		if (dateType == 0) {
			params.put("dateType", "1");
			params.put("endDate", date);
			detailAdapter.setHighlightKey(date);
		} else if (dateType == 1) {
			params.put("dateType", "2");
			// The end date rejoins the first two dash segments with DateUtil's last day of that
			// month, so a date needs at least year and month parts.
			String[] segs = date.split("-");
			params.put("endDate", segs[0] + "-" + segs[1] + "-"
					+ DateUtil.getLastDayOfMonth(segs[0], segs[1]));
			detailAdapter.setHighlightKey(segs[0] + "-" + segs[1]);
		}
		params.put("dataType", "1");

		Log.d("main", "参数" + params.toString());

		// The response and error listeners each hold this fragment.
		RequestHelper.addAuthenticatedGetDefault(
				"http://reports.example/statistical/salessummaryforhtml/get",
				new ServiceDetailResponseListener(this),
				new ServiceDetailErrorListener(this), params);
	}


	
}
