/*
 * Shows card-sale amounts for the selected day or month as a list under a total header. Every
 * onResume calls loadData. loadData builds query parameters from the shop id in prefs and the
 * current date, sets the row to highlight in the adapter, and sends an authenticated GET whose
 * listeners handle the response. initView has to run first, because loadData uses the adapter
 * created in initViews.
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

public class SalesSumCardSaleDetailFragment extends ReportBaseFragment implements View.OnClickListener, XListView.IXListViewListener{

	private TextView totalAmountView;
	private ListView listView;
	List<ReportDetail> details = new ArrayList<>();
	app.adapter.ReportDetailAdapter salesAdapter;
	
	/**
	 * Handed to the list adapter when it is created.
	 */
	Double maxAmount = 1000.0;
	
	public SalesSumCardSaleDetailFragment(){
	}
	
	/**
	 * With an empty date the inherited defaults stay (today, type 0), and the passed type is
	 * ignored as well.
	 */
	public SalesSumCardSaleDetailFragment(String date, int dateType){
		if(!StringUtil.isEmpty(date)){
			this.date = date;
			this.dateType = dateType;
		}
	}
	
	@Override
	protected void init() {
	}
	
	private void initViews(View v) {
		this.listView = (ListView)v.findViewById(R.id.lv_sales_detail);
		
		LinearLayout layout = (LinearLayout)v.findViewById(R.id.ll_report_title);
		layout.setVisibility(View.VISIBLE);
		TextView titleView = (TextView)v.findViewById(R.id.tv_report_title);
		titleView.setText("办卡金额总计");
		this.totalAmountView = (TextView) v.findViewById(R.id.tv_total_amt);
		this.totalAmountView.setTextColor(SalesChartView.COLOR_CARD_SALE);
		this.salesAdapter = new ReportDetailAdapter(getActivity(), details, 
				maxAmount, SalesChartView.COLOR_CARD_SALE, date);
		this.listView.setAdapter(salesAdapter);
	}
	
	void showTotal(Double total) {
		// Prefixes the yuan sign and formats the total to one decimal place.
		totalAmountView.setText("￥" + DataUtils.formatOneDecimal(total));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		this.loadData();
	}

	@Override
	protected void loadData() {
		Log.e("aa", "detail 2 getData().......................");
		showLoading();
		Map<String, String> params = new HashMap<String, String>();
		// An empty shop id is sent when none is stored.
		params.put("shopSerial", this.prefs.getString("shopId", "") + "");
		params.put("startDate", this.date);
		params.put("day", this.date);
		// The server codes differ from the local ones: local day 0 is sent as "1" and covers a
		// range of one day, while local month 1 is sent as "2".
		if(this.dateType == 0){
			params.put("dateType", "1");
			params.put("endDate", this.date);
			this.salesAdapter.setHighlightKey(this.date);
		}else if(this.dateType == 1){
			params.put("dateType", "2");
			// Splits yyyy-MM-dd into year, month and day. The end date becomes the month's last
			// day, and rows are highlighted by year-month.
			String[] arr = this.date.split("-");
			String endDate = arr[0] + "-" + arr[1] + "-" + DateUtil.getLastDayOfMonth(arr[0], arr[1]);
			params.put("endDate", endDate);
			this.salesAdapter.setHighlightKey(arr[0] + "-" + arr[1]);
		}
		params.put("dataType", "1");
		Log.d("main", "参数"+params.toString());
		RequestHelper.addAuthenticatedGetDefault("http://desktop.example/statistical/salessummaryforhtml/get", new CardSaleDetailLoadListener(this), new CardSaleDetailErrorListener(this), params);
	}

	final void onDataLoaded() {
	}

	@Override
	protected void initView(LayoutInflater inflater) {
		// Inflated without a parent, then the list, title and adapter are wired up.
		this.rootView = inflater.inflate(R.layout.fragment_sales_sum_detail, null);
		initViews(rootView);
	}

	@Override
	public void e() {
		
	}

	@Override
	public void f() {
		
	}

	@Override
	public void onClick(View v) {
	}
}
