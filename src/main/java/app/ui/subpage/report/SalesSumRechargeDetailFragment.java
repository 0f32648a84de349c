/*
 * Shows recharge totals for one day or one month as a titled list with a total in the recharge
 * colour. Its request has the same shape as the product and service detail fragments. It differs
 * in title, colour and the RechargeDetail listeners, which take this fragment to handle the reply.
 * onResume runs loadData on each call, and loadData relies on the adapter that initView(View)
 * creates.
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

public class SalesSumRechargeDetailFragment extends ReportBaseFragment implements View.OnClickListener, XListView.IXListViewListener {

	private ListView listView;
	ReportDetailAdapter detailAdapter;
	List<ReportDetail> details = new ArrayList<ReportDetail>();
	/**
	 * Passed once into ReportDetailAdapter. Rebinding this field afterwards leaves the reference
	 * the adapter received unchanged.
	 */
	Double maxAmount = 1000D;
	
	private TextView totalAmountView;
	

	public SalesSumRechargeDetailFragment() {
	}

	/**
	 * date and dateType are replaced only when date is non-empty. Otherwise the values inherited
	 * from ReportBaseFragment stay.
	 */
	public SalesSumRechargeDetailFragment(String date, int dateType) {
		if (!StringUtil.isEmpty(date)) {
			this.date = date;
			this.dateType = dateType;
		}
	}

	
	private void initView(View view) {
		listView = (ListView) view.findViewById(R.id.lv_sales_detail);

		((LinearLayout) view.findViewById(R.id.ll_report_title)).setVisibility(View.VISIBLE);
		((TextView)view.findViewById(R.id.tv_report_title)).setText("充值金额总计");
		totalAmountView = (TextView)view.findViewById(R.id.tv_total_amt);
		totalAmountView.setTextColor(SalesChartView.COLOR_RECHARGE);
		// The colour and the starting date are fixed into the adapter here. Only the highlight key
		// changes later, from loadData.
		detailAdapter = new ReportDetailAdapter(getActivity(), details,maxAmount,SalesChartView.COLOR_RECHARGE,date);
		listView.setAdapter(detailAdapter);
	}


	@Override
	protected void init() {
	}

	/**
	 * Writes the yuan sign plus the one-decimal formatted total. Calling it before initView has
	 * set totalAmountView throws NullPointerException.
	 */
	void showTotalAmount(Double total){
		totalAmountView.setText("￥"+ DataUtils.formatOneDecimal(total));
	}
	

	@Override
	protected void initView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.fragment_sales_sum_detail, null);
		this.initView(rootView);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Requests data on every call, without the isVisible() check the summary fragments use.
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

		Log.e("aa", "detail 4 getData().......................");
		showLoading();

		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", "" + prefs.getString("shopId", ""));
		params.put("startDate", date);
		params.put("day", date);
		// Day mode sends server dateType 1 with endDate equal to the date and highlights that
		// date. Month mode sends 2, ends on the month's last day and highlights the year-month
		// prefix.
		if (dateType == 0) {
			params.put("dateType", "1");
			params.put("endDate", date);
			detailAdapter.setHighlightKey(date);
		} else if (dateType == 1) {
			params.put("dateType", "2");
			// Indexing segs[1] throws ArrayIndexOutOfBoundsException if the date has no dash.
			String[] segs = date.split("-");
			params.put("endDate", segs[0] + "-" + segs[1] + "-"
					+ DateUtil.getLastDayOfMonth(segs[0], segs[1]));
			detailAdapter.setHighlightKey(segs[0] + "-" + segs[1]);
		}
		params.put("dataType", "1");

		Log.d("main", "参数" + params.toString());

		// Both listeners get this fragment so the reply can be applied to it.
		RequestHelper.addAuthenticatedGetDefault(
				"http://reports.example/statistical/salessummaryforhtml/get",
				new RechargeDetailResponseListener(this),
				new RechargeDetailErrorListener(this), params);
	}


	
}
